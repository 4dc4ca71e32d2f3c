/*
 * Binds AboutMeActivity's title and version text views and sends clicks on the about_ys and
 * about_yh views to the activity's onClick, and unbind undoes all of that. The constructor looks
 * up each view under the source view and throws if one is missing or has the wrong type. unbind
 * may run only once: the first call clears target, and a second call throws.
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

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View view2131296278;

  private View view2131296277;

  /**
   * The window's decor view is the lookup root, so the activity must already have set its content
   * view.
   */
  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ys, "method 'onClick'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_yh, "method 'onClick'");
    view2131296277 = view;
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
    AboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.version = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
  }
}
