/*
 * Fills RegisterActivity's eight view fields from the layout by id and forwards clicks on the
 * submit view to the activity's onClick. The submit view is kept so unbind can detach its
 * listener. unbind then clears every field and throws if run twice.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.imageselect.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296501;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks in the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    // codebtn is bound here, but its click listener is set in the activity's loadView, not in this
    // class.
    target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
    target.passdelet = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelet'", ImageView.class);
    target.phonedelet = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelet'", ImageView.class);
    target.codedelet = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelet'", ImageView.class);
    // Only loading_load is wired to onClick, and the activity's switch handles just this id.
    view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
    view2131296501 = view;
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
    RegisterActivity target = this.target;
    // A cleared binding has a null target, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.pass = null;
    target.eyes = null;
    target.codebtn = null;
    target.passdelet = null;
    target.phonedelet = null;
    target.codedelet = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
