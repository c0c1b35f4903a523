/*
 * Fills each row of a work-circle post list: the author, a time that is formatted in one of two
 * ways depending on the isPersonal flag, likes, comments, media, a link card, and text that
 * collapses past five lines. Permission flags decide whether the like, comment and delete parts of
 * a row appear at all. Fold state is kept per post id in a map passed in by the caller. Because
 * the map outlives recycled rows, a measured or toggled state survives scrolling. Row clicks and
 * the clicks from each nested comment adapter all end in one OnCircleItemClickListener, which must
 * be set before any row is clicked.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.utils.BrowserUtils;
import com.evlaro.android.utils.DateUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.UserDataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 工作圈适配器
 */
public class WorkCircleAdapter extends RecyclerView.Adapter<WorkCircleAdapter.MyViewHolder> implements CircleCommentAdapter.OnCommentClickListener {
    /**
     * Used to inflate rows, to start Glide loads, to build the nested layout managers and
     * adapters, and to open links.
     */
    Context context;
    /**
     * Held by reference and read by position on every bind and click, so changes the caller makes
     * to this list show up on the next bind.
     */
    List<ColleagueCircleBean> colleagueCircleBeans;
    /**
     * Stays null until setOnCircleItemClickListener is called; each click handler dereferences it
     * without a check.
     */
    OnCircleItemClickListener onCircleItemClickListener;
    /**
     * Shared map from post id to fold state; onBindViewHolder unboxes its value for the current
     * post, so every post id needs an entry (such as STATE_NOT_KNOW) before it is bound, or the
     * bind throws a NullPointerException.
     */
    private final HashMap<String, Integer> mTextStateList;
    /**
     * Text that lays out to more lines than this gets cut to this many lines, with a toggle to
     * show the rest.
     */
    private final int MAX_LINE_COUNT = 5;//最大显示行数
    /**
     * This state tells the bind to measure the text on the next pre-draw and then store one of the
     * states below.
     */
    private final int STATE_NOT_KNOW = -1;//未知状态
    private final int STATE_NOT_OVERFLOW = 1;//文本行数小于最大行数
    private final int STATE_COLLAPSED = 2;//折叠状态
    private final int STATE_EXPANDED = 3;//展开状态
    /**
     * When true, the more icon appears on every post, not only on the current user's own posts.
     */
    boolean hasDeletePermission;//删除动态权限
    /**
     * Chooses between the personal date title and the home title with a time; it is fixed at
     * construction.
     */
    boolean isPersonal;
    boolean hasCommentPermission;
    boolean hasThumbUpPermission;

    /**
     * Changes only the delete flag; the comment and like flags keep their earlier values, which
     * are false until setPermissions runs.
     */
    public void setHasDeletePermission(boolean hasDeletePermission) {
        this.hasDeletePermission = hasDeletePermission;
    }

    /**
     * Only assigns the flags, so rows already on screen keep their old look until they are bound
     * again.
     */
    public void setPermissions(boolean hasDeletePermission, boolean hasCommentPermission, boolean hasThumbUpPermission) {
        this.hasDeletePermission = hasDeletePermission;
        this.hasCommentPermission = hasCommentPermission;
        this.hasThumbUpPermission = hasThumbUpPermission;
    }

    /**
     * isPersonal is unboxed on assignment, so passing a null Boolean throws here.
     */
    public WorkCircleAdapter(Context context, List<ColleagueCircleBean> colleagueCircleBeans, HashMap<String, Integer> mTextStateList, Boolean isPersonal) {
        this.context = context;
        this.colleagueCircleBeans = colleagueCircleBeans;
        this.mTextStateList = mTextStateList;
        this.isPersonal = isPersonal;
    }

    @Override
    public WorkCircleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach the view, since
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_circle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(position);
        colleagueCircleBean.getCreateDate();
        long createTimeStamp = colleagueCircleBean.getCreateTimeStamp();
        // getCreateBy() must not be null, because both its photo and its name are read here.
        String photo = colleagueCircleBean.getCreateBy().getPhoto();
        String name = colleagueCircleBean.getCreateBy().getName();
        String textContent = colleagueCircleBean.getContent();
        holder.tvName.setText(name);
        // Empty or null content hides the text view; the fold-state switch further down still sets
        // its text either way.
        if (TextUtils.isEmpty(textContent)) {
            holder.tvTextContent.setVisibility(View.GONE);
        } else {
            holder.tvTextContent.setVisibility(View.VISIBLE);
            holder.tvTextContent.setText(textContent);
        }
        // The stamp is in milliseconds since the epoch, as Date(long) expects; all three strings
        // are formatted up front, and the branch below picks one of them.
        Date date = new Date(createTimeStamp);
        Date currentDate = new Date();
        String date2StrCN = DateUtils.date2Str(date, DateUtils.FORMAT_YMDH_CN_CIRCLE_HOME);
        String date2StrYMDCN = DateUtils.date2Str(date, DateUtils.FORMAT_YMD_CN);
        String date2StrHHCN = DateUtils.date2Str(date, DateUtils.FORMAT_YMDH_CN_CIRCLE_TIME);
        if (isPersonal) {
            holder.tvPersonalCircleTitle.setVisibility(View.VISIBLE);
            holder.llHomeCircleTitle.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.INVISIBLE);
            // Compares year, month and day in the default time zone: a post from earlier today
            // shows the time format, while one from yesterday or before shows the date format.
            if (date.getYear() == currentDate.getYear() && date.getMonth() == currentDate.getMonth() && date.getDate() == currentDate.getDate()) {
                holder.tvPersonalCircleTitle.setText(date2StrHHCN);
            } else {
                holder.tvPersonalCircleTitle.setText(date2StrYMDCN);
            }
        } else {
            holder.tvPersonalCircleTitle.setVisibility(View.GONE);
            holder.llHomeCircleTitle.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(date2StrCN);
        }
        // A missing or empty photo falls back to a fixed default avatar URL, so the recycled image
        // view never keeps the last author's picture.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(context).load(photo).into(holder.ivHead);
        } else {
            Glide.with(context).load("https://static.example/images/default_avatar.png").into(holder.ivHead);
        }
        String area = colleagueCircleBean.getArea();
        if (!TextUtils.isEmpty(area)) {
            holder.tvPositionMessage.setVisibility(View.VISIBLE);
            holder.tvPositionMessage.setText(area);
        } else {
            holder.tvPositionMessage.setVisibility(View.GONE);
        }
        List<ColleagueCircleBean.LikeListBean> likeList = colleagueCircleBean.getLikeList();
        // Without like permission, the list becomes empty: the count stays at zero, the like area
        // is hidden, and the check on llLikeComment further down depends on comments alone.
        if (!hasThumbUpPermission) {
            likeList = new ArrayList<>();
            holder.llLikeArea.setVisibility(View.GONE);
        }
        // Removes status-0 likes through the iterator to avoid a ConcurrentModificationException;
        // this edits the bean's own list in place, so the removed entries are gone for later binds
        // too.
        if (likeList != null) {
            Iterator<ColleagueCircleBean.LikeListBean> it = likeList.iterator();
            while (it.hasNext()) {
                ColleagueCircleBean.LikeListBean next = it.next();
                if (next.getStatus() == 0) {
                    it.remove();
                }
            }
        }
        // Joins the names of status-1 likes with a full-width comma and counts them. For likes A
        // and B, both with status 1, the text is "A，B" and the count is 2.
        StringBuilder likeMember = new StringBuilder();
        int likeCount = 0;
        if (likeList != null && likeList.size() > 0) {
            for (int i = 0; i < likeList.size(); i++) {
                ColleagueCircleBean.LikeListBean likeListBean = likeList.get(i);
                if (likeListBean.getStatus() == 1) {
                    likeMember.append(likeListBean.getUserName());
                    if (i != likeList.size() - 1) {
                        likeMember.append("，");
                    }
                    likeCount++;
                }
            }
        }
        // With no counted likes, the name row is removed and the count is made invisible, so it
        // still holds its place in the action bar.
        if (likeCount != 0) {
            holder.llLikeDetail.setVisibility(View.VISIBLE);
            holder.tvLikeCount.setVisibility(View.VISIBLE);
            holder.tvLikeMember.setText(likeMember);
            holder.tvLikeCount.setText(likeCount + "");
        } else {
            holder.llLikeDetail.setVisibility(View.GONE);
            holder.tvLikeCount.setVisibility(View.INVISIBLE);
        }
        // Only "0" and "1" change the icon; any other value leaves the recycled icon as it was,
        // and a null flag throws at equals.
        if (colleagueCircleBean.getLikeFlag().equals("0")) {
            holder.ivLike.setImageResource(R.mipmap.icon_work_circle_like_false);
        } else if (colleagueCircleBean.getLikeFlag().equals("1")) {
            holder.ivLike.setImageResource(R.mipmap.icon_work_circle_like_true);
        }
        // The author of the post, matched by id, or anyone with delete permission gets the more
        // icon, whose click asks the listener to delete the post.
        if (UserDataUtil.getPersonaInfoBean().getId().equals(colleagueCircleBean.getCreateBy().getId()) || hasDeletePermission) {
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.ivMore.setVisibility(View.GONE);
        }
        List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList = colleagueCircleBean.getWorkCircleCommentsList();
        // Without comment permission, the comment list becomes an empty, non-null list, so
        // handleComment still shows an empty comment list, and the comment area is hidden.
        if (!hasCommentPermission) {
            workCircleCommentsList = new ArrayList<>();
            holder.llCommentArea.setVisibility(View.GONE);
        }
        handleComment(context, holder, workCircleCommentsList, colleagueCircleBean, position);
        // The count is the size of the list as given, or zero without permission; a null or empty
        // list makes it invisible.
        if (workCircleCommentsList == null || workCircleCommentsList.size() == 0) {
            holder.tvCommentCount.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setText(workCircleCommentsList.size() + "");
        }
        // The like/comment block stays visible if either list still has entries after the
        // filtering and the permission steps above.
        if ((likeList != null && likeList.size() > 0) || (workCircleCommentsList != null && workCircleCommentsList.size() > 0)) {
            holder.llLikeComment.setVisibility(View.VISIBLE);
        } else {
            holder.llLikeComment.setVisibility(View.GONE);
        }
        // The action bar is hidden only when both like and comment permission are missing.
        if (!hasCommentPermission && !hasThumbUpPermission) {
            holder.llPostAction.setVisibility(View.GONE);
        }
        // A null or empty file list hides both the video card and the image grid. Any other list
        // goes to the media handler.
        if (colleagueCircleBean.getWorkCircleFilesList() == null || colleagueCircleBean.getWorkCircleFilesList().isEmpty()) {
            holder.cvVideo.setVisibility(View.GONE);
            holder.recyclerviewImage.setVisibility(View.GONE);
        } else {
            handleImageOrVideoOrTextReturnIsVideo(context, holder, colleagueCircleBean);
        }
        String link = colleagueCircleBean.getLink();
        String linkImg = colleagueCircleBean.getLinkImg();
        String linkTitle = colleagueCircleBean.getLinkTitle();
        // When a link is present it always shows as a card: a card with an image and title when
        // both are set, otherwise the raw link with a built-in icon. The plain-text link view is
        // hidden in every branch.
        if (!TextUtils.isEmpty(link)) {
            if (!TextUtils.isEmpty(linkImg) && !TextUtils.isEmpty(linkTitle)) {
                holder.llCardLink.setVisibility(View.VISIBLE);
                holder.tvOriginalLink.setVisibility(View.GONE);
                holder.tvCardLink.setText(linkTitle);
                Glide.with(context).load(linkImg).placeholder(R.mipmap.icon_image_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivCardLink);
            } else {
                holder.llCardLink.setVisibility(View.VISIBLE);
                holder.tvOriginalLink.setVisibility(View.GONE);
                holder.tvCardLink.setText(link);
                holder.ivCardLink.setImageResource(R.mipmap.icon_circle_type_link_original);
            }
        } else {
            holder.llCardLink.setVisibility(View.GONE);
            holder.tvOriginalLink.setVisibility(View.GONE);
        }
        // Unboxing fails with a NullPointerException if the map has no entry for this post id.
        int stateNow = mTextStateList.get(colleagueCircleBean.getId());
        switch (stateNow) {
            case STATE_NOT_KNOW:
                // The text is measured on the next pre-draw, once it has been laid out with no
                // line limit; eight lines store COLLAPSED and cut the view to five, while three
                // lines store NOT_OVERFLOW and hide the toggle.
                holder.tvTextContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first so the measurement runs only once per bind, and not
                        // on every later frame.
                        holder.tvTextContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (holder.tvTextContent.getLineCount() > MAX_LINE_COUNT) {
                            holder.tvTextContent.setMaxLines(MAX_LINE_COUNT);
                            holder.tvExpandOrFold.setVisibility(View.VISIBLE);
                            holder.tvExpandOrFold.setText("查看全文");
                            holder.ivExpandOrFoldFlag.setVisibility(View.VISIBLE);
                            holder.ivExpandOrFoldFlag.setImageResource(R.mipmap.icon_work_circle_content_more_down);
                            mTextStateList.put(colleagueCircleBeans.get(position).getId(), STATE_COLLAPSED);
                        } else {
                            holder.tvExpandOrFold.setVisibility(View.GONE);
                            holder.ivExpandOrFoldFlag.setVisibility(View.GONE);
                            mTextStateList.put(colleagueCircleBeans.get(position).getId(), STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets this frame draw, with the max-lines change already
                        // applied.
                        return true;
                    }
                });
                // The line limit is lifted before the text is set, so the pre-draw sees the full
                // line count and not a count already cut to five lines.
                holder.tvTextContent.setMaxLines(Integer.MAX_VALUE);
                holder.tvTextContent.setText(colleagueCircleBeans.get(position).getContent());
                break;
            // A state already known is applied straight away, with no measurement, which keeps
            // rebinds after scrolling stable.
            case STATE_COLLAPSED:
                holder.tvTextContent.setMaxLines(MAX_LINE_COUNT);
                holder.tvExpandOrFold.setVisibility(View.VISIBLE);
                holder.tvExpandOrFold.setText("查看全文");
                holder.ivExpandOrFoldFlag.setVisibility(View.VISIBLE);
                holder.ivExpandOrFoldFlag.setImageResource(R.mipmap.icon_work_circle_content_more_down);
                holder.tvTextContent.setText(colleagueCircleBeans.get(position).getContent());
                break;
            case STATE_EXPANDED:
                holder.tvTextContent.setMaxLines(Integer.MAX_VALUE);
                holder.tvExpandOrFold.setVisibility(View.VISIBLE);
                holder.tvExpandOrFold.setText("收起内容");
                holder.ivExpandOrFoldFlag.setVisibility(View.VISIBLE);
                holder.ivExpandOrFoldFlag.setImageResource(R.mipmap.icon_work_circle_content_more_up);
                holder.tvTextContent.setText(colleagueCircleBeans.get(position).getContent());
                break;
            // Short text only hides the toggle; the line limit is not changed in this branch.
            case STATE_NOT_OVERFLOW:
                holder.tvExpandOrFold.setVisibility(View.GONE);
                holder.ivExpandOrFoldFlag.setVisibility(View.GONE);
                holder.tvTextContent.setText(colleagueCircleBeans.get(position).getContent());
                break;
            default:
                holder.tvTextContent.setText(colleagueCircleBeans.get(position).getContent());
                break;
        }
        // The toggle flips only between COLLAPSED and EXPANDED, reading the state fresh from the
        // map at click time. For example, state 2 lifts the line limit and stores 3, while state 3
        // cuts the text back to five lines and stores 2. NOT_OVERFLOW and unknown states ignore
        // the click.
        holder.llExpandOrFold.setOnClickListener(v -> {
            Integer integer = mTextStateList.get(colleagueCircleBeans.get(position).getId());
            if (integer == STATE_COLLAPSED) {
                holder.tvTextContent.setMaxLines(Integer.MAX_VALUE);
                holder.tvExpandOrFold.setText("收起内容");
                holder.ivExpandOrFoldFlag.setImageResource(R.mipmap.icon_work_circle_content_more_up);
                mTextStateList.put(colleagueCircleBeans.get(position).getId(), STATE_EXPANDED);
            } else if (integer == STATE_EXPANDED) {
                holder.tvTextContent.setMaxLines(MAX_LINE_COUNT);
                holder.tvExpandOrFold.setText("查看全文");
                holder.ivExpandOrFoldFlag.setImageResource(R.mipmap.icon_work_circle_content_more_down);
                mTextStateList.put(colleagueCircleBeans.get(position).getId(), STATE_COLLAPSED);
            }
        });
        // Each handler captures the bean and position from this bind, so they refer to the row as
        // it was when last bound.
        holder.ivLike.setOnClickListener(v -> {
            onCircleItemClickListener.likeCircle(colleagueCircleBean, holder.ivLike, position);
        });
        holder.ivComment.setOnClickListener(v -> {
            onCircleItemClickListener.commentCircle(colleagueCircleBean, position);
        });
        holder.ivMore.setOnClickListener(v -> {
            onCircleItemClickListener.deleteCircle(colleagueCircleBean, position, holder.ivMore);
        });
        holder.ivHead.setOnClickListener(v -> {
            onCircleItemClickListener.headImage(colleagueCircleBean, position);
        });
        // Both link views open the same link captured at bind time; when the link is empty, both
        // views are hidden anyway.
        holder.llCardLink.setOnClickListener(v -> {
            BrowserUtils.openBrowser(context, link);
        });
        holder.tvOriginalLink.setOnClickListener(v -> {
            BrowserUtils.openBrowser(context, link);
        });
        // The divider is hidden under the last row only; it is shown again when a recycled holder
        // is bound elsewhere.
        if (position == (colleagueCircleBeans.size() - 1)) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list.
        return colleagueCircleBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_text_content)
        TextView tvTextContent;
        @BindView(R.id.tv_expand_or_fold)
        TextView tvExpandOrFold;
        @BindView(R.id.ll_expand_or_fold)
        LinearLayout llExpandOrFold;
        @BindView(R.id.iv_expand_or_fold_flag)
        ImageView ivExpandOrFoldFlag;
        @BindView(R.id.recyclerview_image)
        RecyclerView recyclerviewImage;
        @BindView(R.id.iv_video_thumbnail)
        ImageView ivVideoThumbnail;
        @BindView(R.id.iv_start_play)
        ImageView ivStartPlay;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;
        @BindView(R.id.cv_video)
        CardView cvVideo;
        @BindView(R.id.tv_position_message)
        TextView tvPositionMessage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_like_member)
        TextView tvLikeMember;
        @BindView(R.id.ll_like_detail)
        LinearLayout llLikeDetail;
        @BindView(R.id.recyclerview_comment)
        RecyclerView recyclerviewComment;
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_circle_original_link)
        TextView tvOriginalLink;
        @BindView(R.id.ll_card_link)
        LinearLayout llCardLink;
        @BindView(R.id.iv_card_link)
        ImageView ivCardLink;
        @BindView(R.id.tv_card_link)
        TextView tvCardLink;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_personal_circle_title)
        TextView tvPersonalCircleTitle;
        @BindView(R.id.ll_home_circle_title)
        LinearLayout llHomeCircleTitle;
        @BindView(R.id.ll_like_comment)
        LinearLayout llLikeComment;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_post_actions)
        LinearLayout llPostAction;
        @BindView(R.id.ll_like_area)
        LinearLayout llLikeArea;
        @BindView(R.id.ll_comment_area)
        LinearLayout llCommentArea;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The three comment callbacks come from the nested CircleCommentAdapter, which gets this
     * adapter in handleComment, and are passed unchanged to the outer listener.
     */
    @Override
    public void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        onCircleItemClickListener.replayComment(colleagueCircleBean, workCircleCommentsListBean, position);
    }

    @Override
    public void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        onCircleItemClickListener.deleteComment(colleagueCircleBean, workCircleCommentsListBean, position);
    }

    @Override
    public void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        onCircleItemClickListener.copyComment(workCircleCommentsListBean, position);
    }

    /**
     * Shows the files either as one video card or as an image grid, and returns true for the video
     * case. The post counts as video unless some file has type "1". Callers must pass a post with
     * a non-empty file list, since the video branch reads the first element.
     */
    private boolean handleImageOrVideoOrTextReturnIsVideo(Context context, MyViewHolder holder, ColleagueCircleBean colleagueCircleBean) {
        List<ColleagueCircleBean.WorkCircleFilesListBean> workCircleFilesList = colleagueCircleBean.getWorkCircleFilesList();
        boolean imageOrVideo = true;
        for (ColleagueCircleBean.WorkCircleFilesListBean workCircleFilesListBean : workCircleFilesList) {
            String fileType = workCircleFilesListBean.getFileType();
            if (fileType != null && fileType.equals("1")) {
                imageOrVideo = false;
                break;
            }
        }
        if (imageOrVideo) {
            holder.cvVideo.setVisibility(View.VISIBLE);
            holder.recyclerviewImage.setVisibility(View.GONE);
            // Only the first file is used as the video; any other files in the list are not shown.
            String fileUrl = workCircleFilesList.get(0).getFileUrl();
            // Appends a fixed query suffix to the file URL and loads that as the thumbnail, while
            // the play button hands the plain URL to the listener.
            String imgUrl = fileUrl + "?vframe/jpg/offset/0.025";
            Glide.with(context).load(imgUrl).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivVideoThumbnail);
            holder.ivStartPlay.setOnClickListener(v -> onCircleItemClickListener.playVideo(fileUrl));
        } else {
            holder.cvVideo.setVisibility(View.GONE);
            holder.recyclerviewImage.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are built on each bind, so the grid always
            // shows the current post's files.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            CircleImageAdapter circleImageAdapter = new CircleImageAdapter(context, workCircleFilesList);
            // Decorations stay on a recycled RecyclerView, so adding one on every bind would stack
            // the offsets; the count check adds it only once.
            if (holder.recyclerviewImage.getItemDecorationCount() == 0) {
                holder.recyclerviewImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every cell gets 6dp on the left and right. Only row index 1 gets 12dp
                        // top and bottom: with 3 spans, positions 3 to 5 (4 / 3 = 1) get it, while
                        // position 7 (row 2) does not.
                        int position = parent.getChildAdapterPosition(view);
                        outRect.left = DensityUtil.dp2px(context, 6);
                        outRect.right = DensityUtil.dp2px(context, 6);
                        if (position / gridLayoutManager.getSpanCount() == 1) {
                            outRect.top = DensityUtil.dp2px(context, 12);
                            outRect.bottom = DensityUtil.dp2px(context, 12);
                        }
                    }
                });
            }
            holder.recyclerviewImage.setLayoutManager(gridLayoutManager);
            holder.recyclerviewImage.setAdapter(circleImageAdapter);
        }
        return imageOrVideo;
    }

    /**
     * A null list hides the comment list; any other list, even an empty one, shows it through a
     * new CircleCommentAdapter. That adapter sends its clicks back to this adapter, which passes
     * them on. The "look more" view is hidden in both branches.
     */
    private void handleComment(Context context, MyViewHolder holder, List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList, ColleagueCircleBean colleagueCircleBean, int position) {
        if (workCircleCommentsList == null) {
            holder.recyclerviewComment.setVisibility(View.GONE);
            holder.tvLookMore.setVisibility(View.GONE);
        } else {
            holder.recyclerviewComment.setVisibility(View.VISIBLE);
            holder.tvLookMore.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerviewComment.setLayoutManager(linearLayoutManager);
            CircleCommentAdapter circleCommentAdapter = new CircleCommentAdapter(context, workCircleCommentsList, colleagueCircleBean, position);
            holder.recyclerviewComment.setAdapter(circleCommentAdapter);
            circleCommentAdapter.setOnCommentClickListener(this);
        }
    }

    /**
     * Must be called before the first click, since every click handler and callback relay calls
     * this listener directly.
     */
    public void setOnCircleItemClickListener(OnCircleItemClickListener onCircleItemClickListener) {
        this.onCircleItemClickListener = onCircleItemClickListener;
    }

    /**
     * Receives every user action from the rows: each call gets the clicked post or comment and the
     * row position from the last bind, and some calls also get the view that was tapped.
     */
    public interface OnCircleItemClickListener {
        void playVideo(String fileUrl);

        void likeCircle(ColleagueCircleBean colleagueCircleBean, View likeView, int position);

        void commentCircle(ColleagueCircleBean colleagueCircleBean, int position);

        void deleteCircle(ColleagueCircleBean colleagueCircleBean, int position, View moreView);

        void headImage(ColleagueCircleBean colleagueCircleBean, int position);

        void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position);

        void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position);

        void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position);
    }
}
