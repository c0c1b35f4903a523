/*
 * Binds the ten views of one notification row into the fields of
 * MessageNotifyAdapter.MyViewHolder, which happens when the holder's constructor calls
 * ButterKnife.bind. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind later clears those fields and the stored target, and it may run only once
 * per binding.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class MessageNotifyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyAdapter.MyViewHolder target;

  /**
   * Lookups run in field order, and each one throws if its id is missing from the source view or
   * has a different type, so the layout must contain all ten ids.
   */
  public MessageNotifyAdapter$MyViewHolder_ViewBinding(MessageNotifyAdapter.MyViewHolder target,
                                                       View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageRemark = Utils.findRequiredViewAsType(source, R.id.tv_message_remark, "field 'tvMessageRemark'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.rlAlert = Utils.findRequiredViewAsType(source, R.id.rl_alert, "field 'rlAlert'", RelativeLayout.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNotifyAdapter.MyViewHolder target = this.target;
    // A second call to unbind finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a failure while clearing fields still marks these bindings
    // as cleared.
    this.target = null;

    target.tvMessageTime = null;
    target.ivMessage = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvMessageRemark = null;
    target.rlDetail = null;
    target.tvDetail = null;
    target.ivDetail = null;
    target.rlAlert = null;
    target.tvAlert = null;
  }
}
