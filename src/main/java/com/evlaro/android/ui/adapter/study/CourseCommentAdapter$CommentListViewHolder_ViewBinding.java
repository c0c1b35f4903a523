/*
 * Attaches the six view fields of CourseCommentAdapter's CommentListViewHolder to widgets of the
 * inflated review row when the holder calls ButterKnife.bind, and releases them in unbind.
 */
package com.evlaro.android.ui.adapter.study;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseCommentAdapter$CommentListViewHolder_ViewBinding implements Unbinder {
  private CourseCommentAdapter.CommentListViewHolder target;

  public CourseCommentAdapter$CommentListViewHolder_ViewBinding(
      CourseCommentAdapter.CommentListViewHolder target, View source) {
    this.target = target;

    // The avatar has to be a CircleImageView in the layout; a missing id or another class makes
    // the lookup throw, naming the quoted field.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.evaluate_list_photo, "field 'userPhoto'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.evaluate_list_name, "field 'userName'", TextView.class);
    target.evaluateDesc = Utils.findRequiredViewAsType(source, R.id.evaluate_list_desc, "field 'evaluateDesc'", TextView.class);
    target.evaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluate_list_rtb, "field 'evaluateRatingBar'", RatingBar.class);
    target.evaluateDate = Utils.findRequiredViewAsType(source, R.id.evaluate_list_date, "field 'evaluateDate'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_list_content, "field 'evaluateContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseCommentAdapter.CommentListViewHolder target = this.target;
    // Only the first unbind proceeds; later calls throw because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the widget references means these fields no longer keep the row's views reachable
    // from the holder.
    target.userPhoto = null;
    target.userName = null;
    target.evaluateDesc = null;
    target.evaluateRatingBar = null;
    target.evaluateDate = null;
    target.evaluateContent = null;
  }
}
