/*
 * Wires the message row holder's nine view fields to views found by id inside the inflated row,
 * and later clears them. The constructor runs each lookup through findRequiredViewAsType, which
 * throws if an id is absent or the view has another type, naming the field in its message. unbind
 * then nulls those fields and its own target.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class MessageToDoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MessageToDoAdapter.MyViewHolder target;

  public MessageToDoAdapter$MyViewHolder_ViewBinding(MessageToDoAdapter.MyViewHolder target,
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
  }

  @Override
  public void unbind() {
    MessageToDoAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
