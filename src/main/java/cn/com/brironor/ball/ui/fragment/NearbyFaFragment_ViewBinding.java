/*
 * Connects NearbyFaFragment to its layout: finds the address text, pager and image by id, stores
 * them in the fragment's fields and routes clicks on the address and image to the fragment's
 * onClick. unbind sets those fields to null and removes both listeners.
 */
package cn.com.brironor.ball.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.imageselect.widget.NoScrollViewPager;

public class NearbyFaFragment_ViewBinding implements Unbinder {
  private NearbyFaFragment target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  private View view2131296520;

  private View view2131296521;

  @UiThread
  public NearbyFaFragment_ViewBinding(final NearbyFaFragment target, View source) {
    this.target = target;

    View view;
    // The address view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.map_address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.map_address, "field 'address'", TextView.class);
    view2131296520 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // a quick double tap toggles the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.map_image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.map_image, "field 'image'", ImageView.class);
    view2131296521 = view;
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
    NearbyFaFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.viewPager = null;
    target.image = null;

    // Removing the listeners stops the views from calling back into a fragment whose view is gone.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
