/*
 * Connects each view field of CourseCommentAdapter's CommentDetailViewHolder to its widget in the
 * inflated row, and later detaches them. ButterKnife.bind(this, itemView) in the holder's
 * constructor finds this class by the holder's class name plus the _ViewBinding suffix and runs
 * this constructor, which has to finish before initData touches any field. unbind reverses the
 * lookup and may run only once per instance.
 */
package com.evlaro.android.ui.adapter.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class CourseCommentAdapter$CommentDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null so that a second call can be
   * detected.
   */
  private CourseCommentAdapter.CommentDetailViewHolder target;

  /**
   * Each lookup searches the source view tree for the id and casts the match to the requested
   * widget class. A missing id or a wrong type makes ButterKnife throw, with the quoted field
   * description in the message, so the layout has to hold every id listed here.
   */
  public CourseCommentAdapter$CommentDetailViewHolder_ViewBinding(
      CourseCommentAdapter.CommentDetailViewHolder target, View source) {
    this.target = target;

    target.llMyComment = Utils.findRequiredViewAsType(source, R.id.ll_my_comment, "field 'llMyComment'", LinearLayout.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_my_comment, "field 'myRatingBar'", RatingBar.class);
    target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);
    target.myEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'myEvaluateContent'", TextView.class);
    // The divider stays a plain View, so this lookup skips the cast.
    target.evaluate_line = Utils.findRequiredView(source, R.id.evaluate_line, "field 'evaluate_line'");
    target.allEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.all_evaluate_title, "field 'allEvaluateTitle'", TextView.class);
    target.allEvaluateValue = Utils.findRequiredViewAsType(source, R.id.all_evaluate_value, "field 'allEvaluateValue'", TextView.class);
    target.allFiveStar = Utils.findRequiredViewAsType(source, R.id.all_five_star, "field 'allFiveStar'", RatingBar.class);
    target.allFourStar = Utils.findRequiredViewAsType(source, R.id.all_four_star, "field 'allFourStar'", RatingBar.class);
    target.allThreeStar = Utils.findRequiredViewAsType(source, R.id.all_three_star, "field 'allThreeStar'", RatingBar.class);
    target.allTwoStar = Utils.findRequiredViewAsType(source, R.id.all_two_star, "field 'allTwoStar'", RatingBar.class);
    target.allOneStar = Utils.findRequiredViewAsType(source, R.id.all_one_star, "field 'allOneStar'", RatingBar.class);
    // Five progress bars, one per star level, which initData later scales against the total review
    // count.
    target.allFivePb = Utils.findRequiredViewAsType(source, R.id.all_five_star_pb, "field 'allFivePb'", ProgressBar.class);
    target.allFourPb = Utils.findRequiredViewAsType(source, R.id.all_four_star_pb, "field 'allFourPb'", ProgressBar.class);
    target.allThreePb = Utils.findRequiredViewAsType(source, R.id.all_three_star_pb, "field 'allThreePb'", ProgressBar.class);
    target.allTwoPb = Utils.findRequiredViewAsType(source, R.id.all_two_star_pb, "field 'allTwoPb'", ProgressBar.class);
    target.allOnePb = Utils.findRequiredViewAsType(source, R.id.all_one_star_pb, "field 'allOnePb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CourseCommentAdapter.CommentDetailViewHolder target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyComment = null;
    target.myRatingBar = null;
    target.tvMyComment = null;
    target.myEvaluateContent = null;
    target.evaluate_line = null;
    target.allEvaluateTitle = null;
    target.allEvaluateValue = null;
    target.allFiveStar = null;
    target.allFourStar = null;
    target.allThreeStar = null;
    target.allTwoStar = null;
    target.allOneStar = null;
    target.allFivePb = null;
    target.allFourPb = null;
    target.allThreePb = null;
    target.allTwoPb = null;
    target.allOnePb = null;
  }
}
