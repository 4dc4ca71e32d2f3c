/*
 * Wires a MatchAdapter.ViewHolder to a row of the match list. The constructor finds twelve child
 * views of the source by id and casts each to its field's declared type, and unbind nulls every
 * one of them. Each lookup is required, so a row layout lacking one of these ids fails here rather
 * than later when the adapter writes to the field.
 */
package cn.com.brironor.ball.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brironor.ball.R;
import cn.com.imageselect.widget.PileLayout;

public class MatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.ViewHolder target;

  @UiThread
  public MatchAdapter$ViewHolder_ViewBinding(MatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted strings name the field in the error raised when an id is absent or its view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.homematch_title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.homematch_head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.homematch_userName, "field 'userName'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.homematch_linear, "field 'linear'", LinearLayout.class);
    target.nameImg = Utils.findRequiredViewAsType(source, R.id.homematch_name_img, "field 'nameImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.homematch_name, "field 'name'", TextView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.homematch_time_img, "field 'timeImg'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.homematch_time_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.homematch_money, "field 'money'", TextView.class);
    // pileLayout is the container that MatchAdapter empties and refills with participant heads on
    // every bind.
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
    target.outTime = Utils.findRequiredViewAsType(source, R.id.homematch_outtime, "field 'outTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.homematch_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target has been cleared throws, so each binding is released
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;
    target.userName = null;
    target.linear = null;
    target.nameImg = null;
    target.name = null;
    target.timeImg = null;
    target.time = null;
    target.money = null;
    target.pileLayout = null;
    target.outTime = null;
    target.type = null;
  }
}
