/*
 * Shows a course's reviews in one RecyclerView with two row layouts, chosen per item by the type
 * value of each CourseCommentBean. getItemViewType reports that type, and onCreateViewHolder
 * inflates the summary layout for type 1 and the list layout for anything else. onBindViewHolder
 * then hands the bean at the same position to the matching holder's initData. The summary row
 * shows the viewer's own rating plus totals and a star breakdown; every other row shows one user's
 * review.
 */
package com.evlaro.android.ui.adapter.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class CourseCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; the size and the item types are read from it on every call.
     */
    List<CourseCommentBean> dataList ;
    /**
     * The only type value with its own layout; every other value falls through to the review-list
     * row.
     */
    private  static final int TYPE_MY_EVALUATE = 1;//自己评论
    Context context;
    public CourseCommentAdapter(List<CourseCommentBean> data, Context context) {
        this.dataList = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Type 1 inflates item_evaluate_my into the summary holder; a bean with type 0 or 2, for
       // example, gets item_evaluate_list. Passing false attaches nothing, since RecyclerView adds
       // the row to the parent itself.
       if (viewType==TYPE_MY_EVALUATE){
           View inflate = LayoutInflater.from(context).inflate(R.layout.item_evaluate_my, parent, false);
          return new CommentDetailViewHolder(inflate);
       }else {
           View inflate = LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, parent, false);
           return new CommentListViewHolder(inflate);
       }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseCommentBean courseCommentBean = dataList.get(position);
        // The instanceof checks keep binding in step with onCreateViewHolder: the holder class,
        // not the bean type, decides which initData runs.
        if (holder instanceof CommentDetailViewHolder){
            CommentDetailViewHolder commentDetailViewHolder = (CommentDetailViewHolder) holder;
            commentDetailViewHolder.initData(courseCommentBean);
        }else if (holder instanceof CommentListViewHolder){
            CommentListViewHolder commentListViewHolder = (CommentListViewHolder) holder;
            commentListViewHolder.initData(courseCommentBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the summary bean should report 1 here, and the same position index is used again by
        // onBindViewHolder.
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * One user's review: avatar, name, star rating, date and text.
     */
    class CommentListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.evaluate_list_photo)
        CircleImageView userPhoto;
        @BindView(R.id.evaluate_list_name)
        TextView userName;
        @BindView(R.id.evaluate_list_desc)
        TextView evaluateDesc;
        @BindView(R.id.evaluate_list_rtb)
        RatingBar evaluateRatingBar;
        @BindView(R.id.evaluate_list_date)
        TextView evaluateDate;
        @BindView(R.id.evaluate_list_content)
        TextView evaluateContent;
        public CommentListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Fills the row from one bean; the description line is blanked on every bind.
         */
        public void initData(CourseCommentBean courseCommentBean) {
            // Glide loads the photo when a URL is present; otherwise the recycled image is cleared.
            if (!TextUtils.isEmpty(courseCommentBean.getPhoto())){
                Glide.with(context).load(courseCommentBean.getPhoto()).into(userPhoto);
            }else {
                Glide.with(context).clear(userPhoto);
            }
            userName.setText(courseCommentBean.getUserName());
            evaluateDesc.setText("");
            // The star string is parsed to a float for the rating bar; for example, "4.5" shows
            // four and a half stars.
            evaluateRatingBar.setRating(Float.valueOf(courseCommentBean.getStar()));
            if (!TextUtils.isEmpty(courseCommentBean.getCreateDate())){
                // Parses the stored date text with the FORMAT_YMD pattern and formats it back with
                // the same pattern before display.
                Date parse = DateUtils.parse(courseCommentBean.getCreateDate(), DateUtils.FORMAT_YMD);
                String s = DateUtils.date2Str(parse, DateUtils.FORMAT_YMD);
                evaluateDate.setText(s);
            }
            // Empty or null content shows a fixed placeholder saying the user left no written
            // review.
            if (TextUtils.isEmpty(courseCommentBean.getContent())){
                evaluateContent.setText("此用户没有填写评价");
            }else {
                evaluateContent.setText(courseCommentBean.getContent());
            }

        }
    }
     /**
      * Header row for the viewer's own rating and the course-wide statistics.
      */
     class CommentDetailViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.ll_my_comment)
         LinearLayout llMyComment;
         @BindView(R.id.rb_my_comment)
         RatingBar myRatingBar;
         @BindView(R.id.tv_my_comment)
         TextView tvMyComment;
         @BindView(R.id.tv_comment_content)
         TextView myEvaluateContent;
         @BindView(R.id.evaluate_line)
         View evaluate_line;
         @BindView(R.id.all_evaluate_title)
         TextView allEvaluateTitle;
         @BindView(R.id.all_evaluate_value)
         TextView allEvaluateValue;
         @BindView(R.id.all_five_star)
         RatingBar allFiveStar;
         @BindView(R.id.all_four_star)
         RatingBar allFourStar;
         @BindView(R.id.all_three_star)
         RatingBar allThreeStar;
         @BindView(R.id.all_two_star)
         RatingBar allTwoStar;
         @BindView(R.id.all_one_star)
         RatingBar allOneStar;
         @BindView(R.id.all_five_star_pb)
         ProgressBar allFivePb;
         @BindView(R.id.all_four_star_pb)
         ProgressBar allFourPb;
         @BindView(R.id.all_three_star_pb)
         ProgressBar allThreePb;
         @BindView(R.id.all_two_star_pb)
         ProgressBar allTwoPb;
         @BindView(R.id.all_one_star_pb)
         ProgressBar allOnePb;
        public CommentDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Drives the header from one bean. The viewer's block appears only when a star value is
         * present, while the totals are written on every bind.
         */
        public void initData(CourseCommentBean courseCommentBean) {
            if (!TextUtils.isEmpty(courseCommentBean.getStar())){
                llMyComment.setVisibility(View.VISIBLE);
                evaluate_line.setVisibility(View.VISIBLE);
                // The stars are shown both as a bar and as text with a points suffix; for example,
                // star "4" gives "4分".
                myRatingBar.setRating(Float.valueOf(courseCommentBean.getStar()));
                tvMyComment.setText(courseCommentBean.getStar()+"分");
                if (TextUtils.isEmpty(courseCommentBean.getContent())){
                    myEvaluateContent.setText("此用户没有填写评价");
                }else {
                    myEvaluateContent.setText(courseCommentBean.getContent());
                }
            }else {
                // Without a star value, the personal block and its divider are hidden together.
                llMyComment.setVisibility(View.GONE);
                evaluate_line.setVisibility(View.GONE);
            }
            // A count of zero or less shows the bare title; a count of 12 shows the title followed
            // by "(12)".
            if (courseCommentBean.getTotalCount()<=0){
                allEvaluateTitle.setText("全部评价");
            }else {
                allEvaluateTitle.setText("全部评价("+courseCommentBean.getTotalCount()+")");
            }
            // String concatenation turns the average into text without any number formatting.
            allEvaluateValue.setText(courseCommentBean.getAverage()+"");
            // Each bar uses the total count as its maximum and that star level's count as its
            // progress. With 20 reviews and 5 five-star ones, for example, the five-star bar is a
            // quarter full. The keys fiveStar through oneStar need to be present in the map.
            if (courseCommentBean.getStarMap()!=null) {
                allFivePb.setMax(courseCommentBean.getTotalCount());
                allFivePb.setProgress(courseCommentBean.getStarMap().get("fiveStar"));
                allFourPb.setMax(courseCommentBean.getTotalCount());
                allFourPb.setProgress(courseCommentBean.getStarMap().get("fourStar"));
                allThreePb.setMax(courseCommentBean.getTotalCount());
                allThreePb.setProgress(courseCommentBean.getStarMap().get("threeStar"));
                allTwoPb.setMax(courseCommentBean.getTotalCount());
                allTwoPb.setProgress(courseCommentBean.getStarMap().get("twoStar"));
               allOnePb.setMax(courseCommentBean.getTotalCount());
               allOnePb.setProgress(courseCommentBean.getStarMap().get("oneStar"));
            }
        }
    }
}
