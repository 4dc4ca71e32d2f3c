/*
 * Connects UpdatePassActivity's nine view fields to a layout: the old, new and repeated password
 * inputs, a code input, a countdown button, and four delete icons. Only the loading_load view gets
 * a click listener here, and it sends clicks to target.onClick. The countdown button and the
 * delete icons are bound only as fields, so any behaviour they have must be attached by the
 * activity itself. Every lookup is required and checks the view type. unbind clears all nine
 * fields and the single listener, and a second call throws.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.imageselect.widget.CountDownTextView;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  /**
   * Kept only so that unbind can detach the listener it installs.
   */
  private View loadButtonView;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    this.target = target;

    target.oldpass = Utils.findRequiredViewAsType(source, R.id.loading_oldpass, "field 'oldpass'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.newpass = Utils.findRequiredViewAsType(source, R.id.loading_newpass, "field 'newpass'", EditText.class);
    target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
    target.oldpassdelete = Utils.findRequiredViewAsType(source, R.id.loading_oldpass_delete, "field 'oldpassdelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
    target.newpassdelete = Utils.findRequiredViewAsType(source, R.id.loading_newpass_delete, "field 'newpassdelete'", ImageView.class);
    target.codedelete = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelete'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
    loadButtonView = view;
    // Rapid repeat taps on the load button are filtered out before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassActivity target = this.target;
    // A null target means unbind has already run, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldpass = null;
    target.pass = null;
    target.newpass = null;
    target.codebtn = null;
    target.code = null;
    target.oldpassdelete = null;
    target.passdelete = null;
    target.newpassdelete = null;
    target.codedelete = null;

    // Only this one listener is removed because it is the only one the constructor set.
    loadButtonView.setOnClickListener(null);
    loadButtonView = null;
  }
}
