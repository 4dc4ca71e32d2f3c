/*
 * Connects IntegralFragment to its layout: finds each required view by id, stores it in the
 * fragment's fields and routes clicks on the four clickable views to the fragment's onClick.
 * unbind reverses this. It sets those fields to null, and IntegralFragment.doResult relies on that
 * null to ignore late replies.
 */
package cn.com.brironor.ball.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.wight.WaterView;

public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  /**
   * The four click views are kept here only so unbind can remove their listeners.
   */
  private View view2131296456;

  private View view2131296461;

  private View view2131296457;

  private View view2131296460;

  @UiThread
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'back'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.tv_title_line, "field 'line'");
    target.num = Utils.findRequiredViewAsType(source, R.id.intergral_num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.intergral_earn, "field 'earn' and method 'onClick'");
    target.earn = Utils.castView(view, R.id.intergral_earn, "field 'earn'", TextView.class);
    view2131296456 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intergral_strategy, "field 'strategy' and method 'onClick'");
    target.strategy = Utils.castView(view, R.id.intergral_strategy, "field 'strategy'", TextView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intergral_exchange, "field 'exchange' and method 'onClick'");
    target.exchange = Utils.castView(view, R.id.intergral_exchange, "field 'exchange'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.intergral_gridview, "field 'gridView'", GridView.class);
    target.floatText = Utils.findRequiredViewAsType(source, R.id.float_text, "field 'floatText'", TextView.class);
    target.waterView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterView'", WaterView.class);
    // intergral_num_linear has no field in the fragment; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.intergral_num_linear, "method 'onClick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.line = null;
    target.num = null;
    target.earn = null;
    target.strategy = null;
    target.exchange = null;
    target.gridView = null;
    target.floatText = null;
    target.waterView = null;

    // Listeners are removed so the views no longer point back at the fragment.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
