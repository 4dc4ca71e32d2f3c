/*
 * Connects MatchDetailsActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in a field of the activity, and routes two clickable views to the
 * activity's single onClick method. unbind reverses this: it clears the fields and detaches the
 * listeners. Binding must happen after the layout exists, and unbind may run only once.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared, so a
   * second unbind throws.
   */
  private MatchDetailsActivity target;

  /**
   * Kept only so unbind can detach the sign-up view's click listener.
   */
  private View view2131296532;

  /**
   * Holds the clickable R.id.linear view, which has a listener but no activity field; unbind needs
   * this reference to detach it.
   */
  private View view2131296487;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailsActivity_ViewBinding(final MatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class, so layout and fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.matchdetails_edittext, "field 'editText'", EditText.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.matchdetails_head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.matchdetails_username, "field 'userName'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.matchdetails_project, "field 'project'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.matchdetails_time, "field 'time'", TextView.class);
    target.stopTime = Utils.findRequiredViewAsType(source, R.id.matchdetails_stoptime, "field 'stopTime'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.matchdetails_money, "field 'money'", TextView.class);
    // The view is fetched once and cast separately because it serves both as the sign-up field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.matchdetails_sigup, "field 'sigup' and method 'onClick'");
    target.sigup = Utils.castView(view, R.id.matchdetails_sigup, "field 'sigup'", ImageView.class);
    view2131296532 = view;
    // The debouncing listener drops rapid repeat clicks. The activity's onClick receives the view
    // and must tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.matchdetails_content, "field 'content'", TextView.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.matchdetails_peoplenum, "field 'peopleNum'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.matchdetails_gridview, "field 'gridView'", GridView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.matchdetails_listview, "field 'listview'", ListView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.all_linear, "field 'linear'", LinearLayout.class);
    // This view is only a click source, so no field is set and no type cast is needed.
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local before clearing it, so fields can still be nulled after the guard
   * marks this binding as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.address = null;
    target.refreshLayout = null;
    target.editText = null;
    target.head = null;
    target.userName = null;
    target.project = null;
    target.time = null;
    target.stopTime = null;
    target.money = null;
    target.sigup = null;
    target.content = null;
    target.peopleNum = null;
    target.gridView = null;
    target.listview = null;
    target.linear = null;

    // Listeners are removed through the kept references so the views no longer point back into the
    // activity after unbinding.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
