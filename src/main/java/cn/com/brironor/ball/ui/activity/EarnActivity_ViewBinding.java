/*
 * Binds EarnActivity's title field and sends clicks from earn_add, earn_post and earn_comment to
 * its single onClick, which switches on the view id. Each click view is kept in its own field only
 * so that unbind can clear its listener. unbind also nulls title and throws if the binding was
 * already cleared.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class EarnActivity_ViewBinding implements Unbinder {
  private EarnActivity target;

  private View view2131296376;

  private View view2131296378;

  private View view2131296377;

  @UiThread
  public EarnActivity_ViewBinding(EarnActivity target) {
    // Looks up views from the window's decor view, which holds the activity's content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnActivity_ViewBinding(final EarnActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment right after each lookup is what
    // keeps each reference for unbind.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.earn_add, "method 'onClick'");
    view2131296376 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_post, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_comment, "method 'onClick'");
    view2131296377 = view;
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
    EarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners frees the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
