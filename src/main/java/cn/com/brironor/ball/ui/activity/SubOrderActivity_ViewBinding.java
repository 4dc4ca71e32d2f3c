/*
 * Connects SubOrderActivity's annotated view fields and its submit button to the views of a
 * layout, and releases them again. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one takes any root view. Every lookup is required, so a
 * missing id or a view of the wrong type fails at binding time instead of leaving a null field.
 * unbind nulls each field and removes the click listener, and it can run only once.
 */
package cn.com.brironor.ball.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class SubOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; clearing it is how a second unbind is detected.
   */
  private SubOrderActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View subButtonView;

  @UiThread
  public SubOrderActivity_ViewBinding(SubOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrderActivity_ViewBinding(final SubOrderActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.sub_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.sub_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.sub_num, "field 'num'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.sub_money, "field 'money'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.sub_userName, "field 'userName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.sub_phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'address'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sub_button, "method 'onClick'");
    subButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap cannot open the confirmation dialog twice.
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
    SubOrderActivity target = this.target;
    // A second call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.name = null;
    target.num = null;
    target.money = null;
    target.userName = null;
    target.phone = null;
    target.address = null;

    subButtonView.setOnClickListener(null);
    subButtonView = null;
  }
}
