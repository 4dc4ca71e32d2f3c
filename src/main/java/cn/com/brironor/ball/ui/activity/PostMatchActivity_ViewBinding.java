/*
 * Connects PostMatchActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields, then gives six clickable rows a listener that forwards to the
 * activity's onClick. Each clickable view is also kept in its own field so unbind can remove its
 * listener later. unbind clears the activity's fields and those views, and the binding can be
 * cleared only once: a second unbind throws.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class PostMatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value afterwards marks the binding as cleared.
   */
  private PostMatchActivity target;

  private View view2131296621;

  private View view2131296616;

  private View view2131296611;

  private View view2131296620;

  private View view2131296613;

  private View view2131296608;

  @UiThread
  public PostMatchActivity_ViewBinding(PostMatchActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. onCreate
    // does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMatchActivity_ViewBinding(final PostMatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change therefore fails at bind time rather
    // than as a later null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'name'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.post_day, "field 'day'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.post_startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.post_endTime, "field 'endTime'", TextView.class);
    target.closeTime = Utils.findRequiredViewAsType(source, R.id.post_closeTime, "field 'closeTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'content'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.post_project_name, "field 'projectName'", EditText.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.post_peopleNum, "field 'peopleNum'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.post_money, "field 'money'", EditText.class);
    // Every click row routes to the same onClick, which tells the rows apart by view id. The
    // debouncing listener drops extra clicks that fire in quick succession.
    view = Utils.findRequiredView(source, R.id.post_sub, "method 'onClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_name_linear, "method 'onClick'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_day_linear, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_startTime_linear, "method 'onClick'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_endTime_linear, "method 'onClick'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_closeTime_linear, "method 'onClick'");
    view2131296608 = view;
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
    PostMatchActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity's views be released after unbind.
    target.title = null;
    target.name = null;
    target.day = null;
    target.startTime = null;
    target.endTime = null;
    target.closeTime = null;
    target.content = null;
    target.projectName = null;
    target.peopleNum = null;
    target.money = null;

    // Detaching the listeners removes the anonymous listeners' references to target.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
