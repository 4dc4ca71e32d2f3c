/*
 * Binds FeedBackActvity's title, content and qq fields as TextViews and sends clicks on
 * question_submit to the activity's onClikc method. unbind nulls the three fields, detaches the
 * submit listener and throws if the binding was already cleared.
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

public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  private View view2131296630;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // The check accepts any TextView subclass, so an EditText in the layout also passes as content
    // or qq.
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.question_qq, "field 'qq'", TextView.class);
    // The description string only appears in the exception thrown when question_submit is missing.
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClikc'");
    view2131296630 = view;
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
    FeedBackActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.qq = null;

    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
