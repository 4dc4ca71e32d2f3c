/*
 * Connects MyDetailsActivity to its layout by finding required views under a root view and storing
 * them in the activity's fields. Eight views forward clicks to the activity's one onClick method.
 * Five of these are also stored as fields. The other three (my_edit, my_address_edit,
 * my_signature_edit) are kept only in this object's view fields, so unbind can detach them. unbind
 * may be called once. It nulls the activity fields, then clears every listener.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.imageselect.widget.RoundImageView;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means bindings are already cleared and any further unbind throws.
   */
  private MyDetailsActivity target;

  /**
   * Each of these eight fields keeps one clicked view so unbind can remove its listener, including
   * views that have no activity field.
   */
  private View view2131296556;

  private View view2131296561;

  private View view2131296765;

  private View view2131296554;

  private View view2131296550;

  private View view2131296555;

  private View view2131296553;

  private View view2131296560;

  /**
   * Searches the decor view, so it works only after setContentView has inflated the layout.
   */
  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // head, loging, titleEdit, updatepass and abboutme follow the same pattern: find the view
    // once, cast it into the field, keep it, and attach a listener.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.my_head, "field 'head'", RoundImageView.class);
    view2131296556 = view;
    // Every listener calls the same target.onClick, so that method has to branch on the clicked
    // view's id. Debouncing suppresses rapid double clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.my_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_signout, "field 'loging' and method 'onClick'");
    target.loging = Utils.castView(view, R.id.my_signout, "field 'loging'", LinearLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = Utils.castView(view, R.id.tv_title_edit, "field 'titleEdit'", TextView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_updatepass, "field 'updatepass' and method 'onClick'");
    target.updatepass = Utils.castView(view, R.id.my_address_updatepass, "field 'updatepass'", LinearLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_abboutme, "field 'abboutme' and method 'onClick'");
    target.abboutme = Utils.castView(view, R.id.my_abboutme, "field 'abboutme'", LinearLayout.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Listener-only view: its description names just the method, and nothing is cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.my_edit, "method 'onClick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_edit, "method 'onClick'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_signature_edit, "method 'onClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets the guard and the field clearing use the same reference after
    // this.target is set to null.
    MyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.signature = null;
    target.loging = null;
    target.titleEdit = null;
    target.account = null;
    target.updatepass = null;
    target.abboutme = null;

    // Detaches all eight listeners in the order they were attached, using the kept references
    // rather than the now-null activity fields.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
