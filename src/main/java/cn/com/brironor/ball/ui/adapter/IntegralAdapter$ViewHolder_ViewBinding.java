/*
 * Wires an IntegralAdapter.ViewHolder to its row. The constructor looks up four child views of the
 * source row by id and stores them in the holder's fields, and unbind clears them again. Each
 * binding can be released once, because unbind empties its target.
 */
package cn.com.brironor.ball.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.people = null;
    target.money = null;
  }
}
