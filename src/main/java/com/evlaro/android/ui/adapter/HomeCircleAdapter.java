/*
 * Renders a feed of colleague-circle posts in three row layouts: a link card, a post with text,
 * and a post with no text. getItemViewType picks the layout from the post's type and content.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it according to the
 * holder's class. returnCircleMediaType decides whether the photo area shows nothing, an image, or
 * an image with a play mark. Tapping any row opens the personal circle screen for the post's
 * author.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.enums.CircleMediaTypeEnum;
import com.evlaro.android.ui.activity.PersonalWorkCirclePlusActivity;
import com.evlaro.android.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class HomeCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * The list is held by reference and read on every bind, so changes to the caller's list appear
     * after a notify call.
     */
    List<ColleagueCircleBean> colleagueCircleBeans;

    public HomeCircleAdapter(Context context, List<ColleagueCircleBean> list) {
        this.context = context;
        this.colleagueCircleBeans = list;
    }

    /**
     * These are the view-type codes. getItemViewType only ever returns one of these three, so
     * onCreateViewHolder always matches a branch and never returns null.
     */
    private final Integer hasTitle = 1;
    private final Integer hasNoTitle = 2;
    private final Integer hasLink = 3;

    @Override
    public int getItemViewType(int position) {
        int positionType = 0;
        ColleagueCircleBean colleagueCircleBean = this.colleagueCircleBeans.get(position);
        int type = colleagueCircleBean.getType();
        String content = colleagueCircleBean.getContent();

        // Type 2 outranks content, so a type 2 post with text still gets the link layout. For any
        // other type, null or empty content selects the no-text layout.
        if (type == 2) {
            positionType = hasLink;
        } else {
            if (!TextUtils.isEmpty(content)) {
                positionType = hasTitle;
            } else {
                positionType = hasNoTitle;
            }
        }
        return positionType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // viewType is an int, so each comparison unboxes the Integer field and compares values.
        if (viewType == hasLink) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_ciecle3, parent, false);
            viewHolder = new MyViewHolder3(inflate);
        }

        if (viewType == hasTitle) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_ciecle1, parent, false);
            viewHolder = new MyViewHolder1(inflate);
        }

        if (viewType == hasNoTitle) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_ciecle2, parent, false);
            viewHolder = new MyViewHolder2(inflate);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColleagueCircleBean colleagueCircleBean = this.colleagueCircleBeans.get(position);
        String createDate = colleagueCircleBean.getCreateDate();
        // Author data is read once here for all three layouts, and read again by the click
        // listener.
        String photo = colleagueCircleBean.getCreateBy().getPhoto();
        String userName = colleagueCircleBean.getCreateBy().getName();
        String content = colleagueCircleBean.getContent();//文本内容
        String link = colleagueCircleBean.getLink();
        String linkImg = colleagueCircleBean.getLinkImg();
        String linkTitle = colleagueCircleBean.getLinkTitle();

        if (holder instanceof MyViewHolder3) {
            MyViewHolder3 viewHolder = (MyViewHolder3) holder;
            viewHolder.tvName.setText(userName);

            // Link posts may carry text. Hiding the view when the text is empty keeps a recycled
            // holder from showing a previous post's text.
            if (TextUtils.isEmpty(content)) {
                viewHolder.tvTextContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvTextContent.setVisibility(View.VISIBLE);
                viewHolder.tvTextContent.setText(content);
            }
            // The date is parsed and printed with the same DateUtils format constant, so the row
            // shows it in that one format.
            Date date = DateUtils.parse(createDate, DateUtils.FORMAT_YMD);
            viewHolder.tvTime.setText(DateUtils.date2Str(date, DateUtils.FORMAT_YMD));

            // A null or empty avatar falls back to a fixed default image URL. The other two
            // layouts repeat the same fallback.
            if (!TextUtils.isEmpty(photo)) {
                Glide.with(context).load(photo).into(viewHolder.ivHead);
            } else {
                Glide.with(context).load("https://assets.example/default/nil9.png").into(viewHolder.ivHead);
            }

            // The card shows the server's title and preview only when link, image and title are
            // all non-empty. If any one is missing, it shows the raw link text with the bundled
            // link icon, so a link with a title but no image still gets the plain form.
            if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(linkImg) && !TextUtils.isEmpty(linkTitle)) {
                viewHolder.tvCardLink.setText(linkTitle);
                Glide.with(context).load(linkImg).into(viewHolder.ivCardLink);
            } else {
                viewHolder.tvCardLink.setText(link);
                viewHolder.ivCardLink.setImageResource(R.mipmap.icon_work_circle_link);
            }
        }

        if (holder instanceof MyViewHolder1) {
            MyViewHolder1 viewHolder = (MyViewHolder1) holder;

            viewHolder.tvName.setText(userName);
            // This layout is chosen only for non-empty content, so the text is set without a
            // visibility check.
            viewHolder.tvTextContent.setText(content);
            Date date = DateUtils.parse(createDate, DateUtils.FORMAT_YMD);
            viewHolder.tvTime.setText(DateUtils.date2Str(date, DateUtils.FORMAT_YMD));

            if (!TextUtils.isEmpty(photo)) {
                Glide.with(context).load(photo).into(viewHolder.ivHead);
            } else {
                Glide.with(context).load("https://assets.example/default/nil9.png").into(viewHolder.ivHead);
            }

            // Each of the three media results sets cardView visibility: TEXT sets it to GONE and
            // the other two to VISIBLE. A recycled holder therefore never keeps the card state of
            // an earlier post.
            CircleMediaTypeEnum returnCircleMediaTypeEnum = returnCircleMediaType(colleagueCircleBean);

            if (returnCircleMediaTypeEnum.getType() == CircleMediaTypeEnum.TEXT.getType()) {
                viewHolder.cardView.setVisibility(View.GONE);
            }

            //类型==1 图片
            if (returnCircleMediaTypeEnum.getType() == CircleMediaTypeEnum.PHOTO.getType()) {
                viewHolder.cardView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE hides the play mark but keeps its space in the
                // layout.
                viewHolder.ivPlayVideo.setVisibility(View.INVISIBLE);//控制视频是否隐藏

                // Only the first file is shown, even when the list holds several.
                String fileUrl = colleagueCircleBean.getWorkCircleFilesList().get(0).getFileUrl();
                Glide.with(context).load(fileUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.ivPhoto);
            }

            //视频
            if (returnCircleMediaTypeEnum.getType() == CircleMediaTypeEnum.VIDEO.getType()) {
                viewHolder.cardView.setVisibility(View.VISIBLE);

                viewHolder.ivPlayVideo.setVisibility(View.VISIBLE);

                List<ColleagueCircleBean.WorkCircleFilesListBean> workCircleFilesList = colleagueCircleBean.getWorkCircleFilesList();
                ColleagueCircleBean.WorkCircleFilesListBean workCircleFilesListBean = workCircleFilesList.get(0);
                viewHolder.cardView.setVisibility(View.VISIBLE);
                String fileUrl = workCircleFilesListBean.getFileUrl();
                Glide.with(context).load(fileUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.ivPhoto);
            }

            // The divider under the last row is hidden but still takes up its space; every other
            // row shows it.
            if (position == colleagueCircleBeans.size() - 1) {
                viewHolder.viewLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        // This layout has no text view or card container, so only the play mark and the image
        // change with the media type.
        if (holder instanceof MyViewHolder2) {
            MyViewHolder2 viewHolder = (MyViewHolder2) holder;

            viewHolder.tvName.setText(userName);
            Date date = DateUtils.parse(createDate, DateUtils.FORMAT_YMD);
            viewHolder.tvTime.setText(DateUtils.date2Str(date, DateUtils.FORMAT_YMD));

            if (!TextUtils.isEmpty(photo)) {
                Glide.with(context).load(photo).into(viewHolder.ivHead);
            } else {
                Glide.with(context).load("https://assets.example/default/nil9.png").into(viewHolder.ivHead);
            }

            CircleMediaTypeEnum returnCircleMediaTypeEnum = returnCircleMediaType(colleagueCircleBean);

            //类型==1 图片
            if (returnCircleMediaTypeEnum.getType() == CircleMediaTypeEnum.PHOTO.getType()) {
                viewHolder.ivPlayVideo.setVisibility(View.INVISIBLE);

                String fileUrl = colleagueCircleBean.getWorkCircleFilesList().get(0).getFileUrl();
                Glide.with(context).load(fileUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.ivPhoto);
            }

            //视频
            if (returnCircleMediaTypeEnum.getType() == CircleMediaTypeEnum.VIDEO.getType()) {
                viewHolder.ivPlayVideo.setVisibility(View.VISIBLE);

                String fileUrl = colleagueCircleBean.getWorkCircleFilesList().get(0).getFileUrl();
                Glide.with(context).load(fileUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.ivPhoto);
            }

            if (position == colleagueCircleBeans.size() - 1) {
                viewHolder.viewLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set again on every bind, so a recycled row always opens the author of
        // the post now bound to it. The author's id, name and photo go straight to the screen's
        // start method.
        holder.itemView.setOnClickListener(v -> PersonalWorkCirclePlusActivity.startActivity(context, colleagueCircleBean.getCreateBy().getId(), colleagueCircleBean.getCreateBy().getName(), colleagueCircleBean.getCreateBy().getPhoto()));
    }

    @Override
    public int getItemCount() {
        return colleagueCircleBeans.size();
    }

    /**
     * A null or empty file list means a text-only post. Otherwise a single file with fileType "1" anywhere
     * in the list makes it PHOTO, and every other case counts as VIDEO.
     */
    private CircleMediaTypeEnum returnCircleMediaType(ColleagueCircleBean colleagueCircleBean) {
        // TEXT is the starting value, and it is returned only when the file list is null or empty.
        CircleMediaTypeEnum returnResultEnum = CircleMediaTypeEnum.TEXT;

        List<ColleagueCircleBean.WorkCircleFilesListBean> workCircleFilesList = colleagueCircleBean.getWorkCircleFilesList();

        if (workCircleFilesList == null || workCircleFilesList.isEmpty()) {
            returnResultEnum = CircleMediaTypeEnum.TEXT;
        } else {
            // The loop stops at the first file whose type equals "1", and a null fileType counts
            // as no match. For example, types ["2", "1"] give PHOTO after two steps, while ["2",
            // null] give VIDEO.
            for (ColleagueCircleBean.WorkCircleFilesListBean workCircleFilesListBean : workCircleFilesList) {
                String fileType = workCircleFilesListBean.getFileType();
                if (fileType != null && fileType.equals("1")) {
                    returnResultEnum = CircleMediaTypeEnum.PHOTO;
                    break;
                }
            }

            if (returnResultEnum != CircleMediaTypeEnum.PHOTO) {
                returnResultEnum = CircleMediaTypeEnum.VIDEO;
            }
        }
        return returnResultEnum;
    }

    /**
     * Holder for the text layout. It alone has the card container that hides the photo area for
     * text-only posts.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageView ivHead;
        private final TextView tvTextContent;
        private final TextView tvTime;
        private final RelativeLayout rlPhoto;
        private final ImageView ivPhoto;
        private final ImageView ivPlayVideo;
        private final View viewLine;
        private final CardView cardView;

        public MyViewHolder1(View view) {
            super(view);

            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTextContent = itemView.findViewById(R.id.tv_text_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlPhoto = itemView.findViewById(R.id.rl_photo);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
            viewLine = itemView.findViewById(R.id.view_line);

            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    /**
     * Holder for the no-text layout: the text layout's fields without the text, card and photo
     * container views.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageView ivHead;
        private final TextView tvTime;
        private final ImageView ivPhoto;
        private final ImageView ivPlayVideo;
        private final View viewLine;

        public MyViewHolder2(View view) {
            super(view);

            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Holder for the link layout, with the link card's title and image in place of the photo
     * views.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageView ivHead;
        private final TextView tvTextContent;
        private final TextView tvTime;
        private final View viewLine;
        private final TextView tvCardLink;
        private final ImageView ivCardLink;

        public MyViewHolder3(View view) {
            super(view);

            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTextContent = itemView.findViewById(R.id.tv_text_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewLine = itemView.findViewById(R.id.view_line);
            tvCardLink = itemView.findViewById(R.id.tv_card_link);
            ivCardLink = itemView.findViewById(R.id.iv_card_link);
        }
    }
}
