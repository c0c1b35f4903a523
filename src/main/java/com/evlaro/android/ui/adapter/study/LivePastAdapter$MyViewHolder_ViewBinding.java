/*
 * Wires the three views of a past-video row into its holder by finding them by id in the row's
 * view, and nulls them again on unbind. The holder's constructor creates this binding through
 * ButterKnife.bind.
 */
package com.evlaro.android.ui.adapter.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class LivePastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LivePastAdapter.MyViewHolder target;

  public LivePastAdapter$MyViewHolder_ViewBinding(LivePastAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error message.
    target.pastIcon = Utils.findRequiredViewAsType(source, R.id.item_past_icon, "field 'pastIcon'", ImageView.class);
    target.pastNameTv = Utils.findRequiredViewAsType(source, R.id.item_past_name, "field 'pastNameTv'", TextView.class);
    target.pastDurationTv = Utils.findRequiredViewAsType(source, R.id.item_past_duration, "field 'pastDurationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePastAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so any second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pastIcon = null;
    target.pastNameTv = null;
    target.pastDurationTv = null;
  }
}
