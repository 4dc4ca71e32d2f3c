/*
 * Connects MatchFragment to its layout: finds the title, back button, refresh layout and list by
 * id and routes clicks on the post view to onClikc. unbind clears those fields and the listener,
 * and MatchFragment.doResult checks for that null.
 */
package cn.com.brironor.ball.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  /**
   * Kept only so unbind can remove the post view's listener.
   */
  private View view2131296606;

  @UiThread
  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'back'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The post view has no field in the fragment; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.post, "method 'onClikc'");
    view2131296606 = view;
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
    MatchFragment target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.refreshLayout = null;
    target.listview = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
