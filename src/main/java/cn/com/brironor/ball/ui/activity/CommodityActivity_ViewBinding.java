/*
 * Connects CommodityActivity's seven bound fields to views found under the source view and
 * forwards clicks on commodity_sub to onClick. commodity_sub is both a field and a click target,
 * so it is looked up once and cast to ImageView. It is also kept in its own field so that unbind
 * can remove its listener. unbind nulls every bound field, detaches that listener and throws if
 * called a second time.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  private View view2131296355;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // The decor view is the root for every lookup, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.commodity_image, "field 'image'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.commodity_money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_sub, "field 'sub' and method 'onClick'");
    // castView throws if the view under commodity_sub is not an ImageView, and its message names
    // field 'sub'.
    target.sub = Utils.castView(view, R.id.commodity_sub, "field 'sub'", ImageView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.allLinear, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here with a clear message
    // instead of on the already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.num = null;
    target.name = null;
    target.money = null;
    target.sub = null;
    target.layout = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
