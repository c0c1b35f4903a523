/*
 * Binds each view field of a WorkCircleAdapter.MyViewHolder to its view in an inflated row by
 * resource id, and clears those fields again when unbind is called. The constructor and unbind are
 * meant to be called once each, in that order: a second unbind throws.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkCircleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; it stays non-null until unbind, so a null value marks the bindings
   * as already cleared.
   */
  private WorkCircleAdapter.MyViewHolder target;

  /**
   * Looks up each required view under source by id and casts it to the field's type; Butter Knife
   * throws if an id is absent from the layout or the view has another type, and puts the quoted
   * field name in that error message.
   */
  public WorkCircleAdapter$MyViewHolder_ViewBinding(WorkCircleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.tvExpandOrFold = Utils.findRequiredViewAsType(source, R.id.tv_expand_or_fold, "field 'tvExpandOrFold'", TextView.class);
    target.llExpandOrFold = Utils.findRequiredViewAsType(source, R.id.ll_expand_or_fold, "field 'llExpandOrFold'", LinearLayout.class);
    target.ivExpandOrFoldFlag = Utils.findRequiredViewAsType(source, R.id.iv_expand_or_fold_flag, "field 'ivExpandOrFoldFlag'", ImageView.class);
    target.recyclerviewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'recyclerviewImage'", RecyclerView.class);
    target.ivVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'ivVideoThumbnail'", ImageView.class);
    target.ivStartPlay = Utils.findRequiredViewAsType(source, R.id.iv_start_play, "field 'ivStartPlay'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", CardView.class);
    target.tvPositionMessage = Utils.findRequiredViewAsType(source, R.id.tv_position_message, "field 'tvPositionMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvLikeMember = Utils.findRequiredViewAsType(source, R.id.tv_like_member, "field 'tvLikeMember'", TextView.class);
    target.llLikeDetail = Utils.findRequiredViewAsType(source, R.id.ll_like_detail, "field 'llLikeDetail'", LinearLayout.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    // The id and field names differ here (tv_circle_original_link into tvOriginalLink), so
    // renaming either side means editing both this line and the holder's annotation.
    target.tvOriginalLink = Utils.findRequiredViewAsType(source, R.id.tv_circle_original_link, "field 'tvOriginalLink'", TextView.class);
    target.llCardLink = Utils.findRequiredViewAsType(source, R.id.ll_card_link, "field 'llCardLink'", LinearLayout.class);
    target.ivCardLink = Utils.findRequiredViewAsType(source, R.id.iv_card_link, "field 'ivCardLink'", ImageView.class);
    target.tvCardLink = Utils.findRequiredViewAsType(source, R.id.tv_card_link, "field 'tvCardLink'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvPersonalCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_circle_title, "field 'tvPersonalCircleTitle'", TextView.class);
    target.llHomeCircleTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_circle_title, "field 'llHomeCircleTitle'", LinearLayout.class);
    target.llLikeComment = Utils.findRequiredViewAsType(source, R.id.ll_like_comment, "field 'llLikeComment'", LinearLayout.class);
    // The divider is held as a plain View, so the untyped lookup is enough and no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The id is plural (ll_post_actions) while the field is singular; both spellings must stay as
    // written to match the layout and the holder.
    target.llPostAction = Utils.findRequiredViewAsType(source, R.id.ll_post_actions, "field 'llPostAction'", LinearLayout.class);
    target.llLikeArea = Utils.findRequiredViewAsType(source, R.id.ll_like_area, "field 'llLikeArea'", LinearLayout.class);
    target.llCommentArea = Utils.findRequiredViewAsType(source, R.id.ll_comment_area, "field 'llCommentArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleAdapter.MyViewHolder target = this.target;
    // A second call finds the target already null and fails fast rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference first; a repeated call then fails at the check above even though
    // the local copy is still used below.
    this.target = null;

    // Nulls each bound field; the list must match the constructor's assignments one for one, or
    // the fields left out stay pointing at the old views.
    target.ivHead = null;
    target.tvName = null;
    target.tvTextContent = null;
    target.tvExpandOrFold = null;
    target.llExpandOrFold = null;
    target.ivExpandOrFoldFlag = null;
    target.recyclerviewImage = null;
    target.ivVideoThumbnail = null;
    target.ivStartPlay = null;
    target.flVideo = null;
    target.cvVideo = null;
    target.tvPositionMessage = null;
    target.tvTime = null;
    target.ivMore = null;
    target.tvLikeMember = null;
    target.llLikeDetail = null;
    target.recyclerviewComment = null;
    target.tvLookMore = null;
    target.ivLike = null;
    target.ivComment = null;
    target.tvOriginalLink = null;
    target.llCardLink = null;
    target.ivCardLink = null;
    target.tvCardLink = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.tvPersonalCircleTitle = null;
    target.llHomeCircleTitle = null;
    target.llLikeComment = null;
    target.viewLine = null;
    target.llPostAction = null;
    target.llLikeArea = null;
    target.llCommentArea = null;
  }
}
