/*
 * Connects HomeFragment to its layout. The constructor assigns the address text and the list view
 * to the fragment's fields, and gives five tap targets a listener that forwards to the fragment's
 * onClick, which tells them apart by view id. Each tapped view is kept in its own field so that
 * unbind can detach exactly those listeners and then drop the references.
 */
package cn.com.brironor.ball.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these view fields holds one of the five click targets, and only between construction
   * and unbind.
   */
  private View view2131296417;

  private View view2131296416;

  private View view2131296415;

  private View view2131296413;

  private View view2131296412;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'address'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.home_listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onClick'");
    view2131296417 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, which keeps a fast double tap from opening two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news, "method 'onClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_match, "method 'onClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_knowledge, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_integral, "method 'onClick'");
    view2131296412 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.listview = null;

    // Removing the listeners stops a later tap on these views from calling onClick on a fragment
    // whose bindings are gone.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
