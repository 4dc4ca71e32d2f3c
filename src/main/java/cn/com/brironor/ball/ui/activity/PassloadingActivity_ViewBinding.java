/*
 * Connects PassloadingActivity's phone, password, checkbox and delete-icon views to its fields.
 * The three text or button actions are sent to the activity's one onClick method. The constructor
 * throws if any required view is missing or has the wrong type. Each clickable view is kept so
 * unbind can remove its listener after nulling the fields; unbind may be called only once.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class PassloadingActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  private PassloadingActivity target;

  /**
   * This and the next two fields keep the wangji, load and register views for listener removal.
   */
  private View view2131296512;

  private View view2131296501;

  private View view2131296510;

  @UiThread
  public PassloadingActivity_ViewBinding(PassloadingActivity target) {
    // Relies on the content view already being inflated under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassloadingActivity_ViewBinding(final PassloadingActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.rember = Utils.findRequiredViewAsType(source, R.id.loading_rember, "field 'rember'", CheckBox.class);
    // The view is looked up once and then cast, because it is needed both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.loading_wangji, "field 'wangji' and method 'onClick'");
    target.wangji = Utils.castView(view, R.id.loading_wangji, "field 'wangji'", TextView.class);
    view2131296512 = view;
    // Every listener forwards to the same onClick, so the activity must branch on the view id.
    // Debouncing drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_load, "field 'load' and method 'onClick'");
    target.load = Utils.castView(view, R.id.loading_load, "field 'load'", Button.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.loading_register, "field 'register'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete icons are bound only as fields; any click handling for them is left to the
    // activity.
    target.phonedelete = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the guard can run and this.target can be cleared before the
    // fields are nulled.
    PassloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pass = null;
    target.eyes = null;
    target.rember = null;
    target.wangji = null;
    target.load = null;
    target.register = null;
    target.phonedelete = null;
    target.passdelete = null;

    // Removing listeners through the stored views stops later clicks from reaching an activity
    // whose fields are already null.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
