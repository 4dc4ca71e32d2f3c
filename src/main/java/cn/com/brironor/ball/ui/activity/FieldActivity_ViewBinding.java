/*
 * Connects FieldActivity's fields to views found under a root view, which is the window's decor
 * view by default. Taps on the R.id.linear row are forwarded to target.onClikc through a
 * debouncing listener. unbind reverses all of this, nulling every field and detaching the
 * listener, and it may run only once.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FieldActivity's views and sends clicks on the route row to onClikc.
 */
public class FieldActivity_ViewBinding implements Unbinder {
  private FieldActivity target;

  /**
   * This view is kept so that unbind can remove the click listener set on it, because no field of
   * the target holds it.
   */
  private View linearView;

  @UiThread
  public FieldActivity_ViewBinding(FieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldActivity_ViewBinding(final FieldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.allLinear = Utils.findRequiredViewAsType(source, R.id.alllinear, "field 'allLinear'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClikc'");
    linearView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a rapid double tap does
    // not call onClikc twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldActivity target = this.target;
    // A second unbind throws rather than passing silently, which makes a double cleanup visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.address = null;
    target.listView = null;
    target.allLinear = null;
    target.refreshLayout = null;

    linearView.setOnClickListener(null);
    linearView = null;
  }
}
