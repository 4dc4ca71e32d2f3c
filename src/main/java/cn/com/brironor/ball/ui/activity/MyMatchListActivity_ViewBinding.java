/*
 * Binds the title, refresh layout and list view of MyMatchListActivity into its fields by looking
 * each one up under a root view. No click listeners are involved. unbind clears the fields once
 * and throws on a second call.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMatchListActivity_ViewBinding implements Unbinder {
  private MyMatchListActivity target;

  @UiThread
  public MyMatchListActivity_ViewBinding(MyMatchListActivity target) {
    // The decor view is only usable as the root after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchListActivity_ViewBinding(MyMatchListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatchListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.listview = null;
  }
}
