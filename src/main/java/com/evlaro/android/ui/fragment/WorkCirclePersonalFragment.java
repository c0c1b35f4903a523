/*
 * Shows one user's posts in the work circle as a scrollable feed, with that user's header, an
 * unread-like badge, and actions to like, comment, reply, delete and play video. lazyInit runs the
 * setup in order: it registers for EventBus, reads the arguments, reads the permissions, builds
 * the adapter, then requests the first page and the like count. Each request goes through
 * WorkCirclePersonalPresenter, and the matching callback from WorkCirclePersonalContract.View
 * updates colleagueCircleBeans, the list the adapter renders. Item actions pass the adapter
 * position along with the request, so the success callbacks can patch that one post locally
 * instead of reloading the feed.
 */
package com.evlaro.android.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.bean.event.ChangeCompanyEvent;
import com.evlaro.android.bean.event.WorkCircleEvent;
import com.evlaro.android.databinding.FragmentWorkCircleBinding;
import com.evlaro.android.mvp.contract.WorkCirclePersonalContract;
import com.evlaro.android.mvp.presenter.WorkCirclePersonalPresenter;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.LikeOrResponseActivity;
import com.evlaro.android.ui.activity.VideoPlayActivity;
import com.evlaro.android.ui.adapter.WorkCircleAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CommentDialogFragment;
import com.evlaro.android.widget.CustomScrollView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the presenter's view and the adapter's click listener, so item taps and server
 * results meet in the shared colleagueCircleBeans list.
 */
public class WorkCirclePersonalFragment extends BaseFragment<FragmentWorkCircleBinding>
    implements WorkCirclePersonalContract.View, WorkCircleAdapter.OnCircleItemClickListener {


    /**
     * Holds the index of the next page to request: a refresh resets it to 1, and every successful
     * load that adds posts moves it forward by one.
     */
    private int page = 1;
    /**
     * Sets the page size sent with every list request, both on refresh and on load-more.
     */
    private int limit = 8;
    private WorkCirclePersonalPresenter workCirclePresenter;
    /**
     * Backs the adapter directly, because initList passes this same instance in, so every change
     * here must be followed by a notify call.
     */
    List<ColleagueCircleBean> colleagueCircleBeans = new ArrayList<>();
    private WorkCircleAdapter workCircleAdapter;
    /**
     * Holds the id of the user whose posts are listed, taken from the "userID" argument; it is
     * sent as userId in list requests.
     */
    private String personalUserID;
    private boolean allCircle;
    private static final String TAG = "WorkCircleFragment";
    /**
     * Maps each post id to a text-display state and is shared with the adapter; this fragment only
     * adds keys and never clears them, so the state of a post survives a refresh.
     */
    private final HashMap<String, Integer> mTextStateList = new HashMap<>();
    /**
     * Marks the initial state given to a post id the first time it is seen.
     */
    private final int STATE_NOT_KNOW = -1;
    /**
     * Starts true and is turned off only when the stored permissions contain the matching
     * operation id; it also controls the extras passed to LikeOrResponseActivity.
     */
    private boolean hasCommentPermission = true;
    /**
     * Starts false and is set only by the permission scan in initPermission.
     */
    private boolean hasDeletePermission;
    private boolean hasThumbUpPermission = true;
    private String userName;
    private String userPhoto;

    @Override
    public FragmentWorkCircleBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_work_circle, container, false);
    }

    @Override
    public void initPresenter() {
        workCirclePresenter = new WorkCirclePersonalPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvTitle.setVisibility(View.INVISIBLE);
        mBinding.ivBack.setOnClickListener(v -> getLifecycleActivity().finish());
        // Pull-to-refresh reloads both the unread-like badge and page 1 of the list.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getLikeCountData();
            getCircleList();
        });

        // Load-more requests the current value of page without resetting it.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCircleList());
        // Passes the two visibility flags on, so the opened screen can hide the comment or like
        // parts.
        mBinding.flWorkCircleCount.setOnClickListener(v -> {
            Intent intent = new Intent(getLifecycleActivity(), LikeOrResponseActivity.class);
            intent.putExtra("extra_show_response",hasCommentPermission);
            intent.putExtra("extra_show_like",hasThumbUpPermission);
            startActivity(intent);
        });
        // Opens the member detail screen for the user whose feed this is, not for the logged-in
        // user.
        mBinding.ivHead.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("userId", personalUserID);
            intent.setClass(getLifecycleActivity(), DepartmentMemberDetailActivity.class);
            startActivity(intent);
        });
        // Scrolling is handled by the outer nestedScrollView, whose offset drives the title bar
        // colours below.
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        mBinding.nestedScrollView.setOnScrollStateListener(new CustomScrollView.OnScrollStateListener() {
            @Override
            public void onScrollStart(int t) {
            }

            @Override
            public void onDownScrollEnd(int t) {
            }

            @Override
            public void onUpScrollEnd(int t) {
            }

            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Above the 600 threshold the title bar is transparent with white icons. An offset
                // of exactly 600 matches neither branch, so the bar keeps whichever style it had
                // before.
                if (t < 600) {
                    mBinding.llTitle.setBackgroundColor(Color.parseColor("#00000000"));
                    mBinding.ivBack.setImageResource(R.mipmap.icon_circle_left_white);
                    mBinding.tvTitle.setTextColor(Color.parseColor("#ffffffff"));
                    mBinding.ivWorkCircleMessage.setImageResource(R.mipmap.icon_work_circle_message_white);
                }
                // Past 600 the bar becomes opaque light grey with dark icons; for example, an
                // offset of 601 switches it, and scrolling back to 599 restores the white style.
                if (t > 600) {
                    mBinding.llTitle.setBackgroundColor(Color.parseColor("#fff2f2f2"));
                    mBinding.ivBack.setImageResource(R.mipmap.icon_circle_left_black);
                    mBinding.tvTitle.setTextColor(Color.parseColor("#ff303030"));
                    mBinding.ivWorkCircleMessage.setImageResource(R.mipmap.icon_work_circle_message_black);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the badge request until a presenter exists, because getLikeCountData calls the
        // presenter without a null check.
        if (workCirclePresenter != null) {
            getLikeCountData();
        }
    }

    @Override
    public void lazyInit() {
        // Registration happens here and not in onCreate, so events reach onResponseEvent only
        // after the lazy setup has run.
        EventBus.getDefault().register(this);
        handleArgument();
        // Must run before initList, because the adapter receives the permission flags once, when
        // it is built.
        initPermission();
        initList();
        getCircleList();
        getLikeCountData();
    }

    private void handleArgument() {
        Bundle arguments = getArguments();
        // Reads the arguments without a null check, so the fragment must be created with a Bundle
        // holding "userID", "userName" and "userPhoto".
        personalUserID = arguments.getString("userID");
        userName = arguments.getString("userName");
        userPhoto = arguments.getString("userPhoto");
        // Needs personalUserID to be set first, because the header decides between the logged-in
        // profile and the passed name and photo.
        refreshPersonHead();
    }



    private void initPermission() {
        // Reads the permission list stored as JSON under "permissionJson"; a missing value comes
        // back as an empty string.
        String permissionJson = SPUtils.getInstance().getString("permissionJson","");
        Log.e(TAG, "initPermission: " + permissionJson );
        Type listType = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        // With no stored JSON the flags keep their defaults: comments and likes shown, delete off.
        // flWorkCircleCount also keeps the visibility from its layout.
        if (TextUtils.isEmpty(permissionJson)) {
            return;
        }
        // Parses the JSON into a list of PermissionsBean through the TypeToken type built above.
        List<PermissionsBean> permissionsBeans = new Gson().fromJson(permissionJson, listType);

        if (permissionsBeans == null) return;
        for (PermissionsBean permissionsBean : permissionsBeans) {
            // Only the entry whose menuId and functionId, after trimming, equal "107" and "60" is
            // inspected; its menuOpr ids then switch individual flags.
            if (permissionsBean != null && permissionsBean.getMenuId().trim().equals("107") && permissionsBean.getFunctionId().trim().equals("60")) {
                List<PermissionsBean.MenuOprBean> menuOpr = permissionsBean.getMenuOpr();
                for (int i = 0; i < menuOpr.size(); i++) {
                    PermissionsBean.MenuOprBean menuOprBean = menuOpr.get(i);
                    if (menuOprBean != null) {
                        // An id of "132" turns deletion on, "602025062401" turns comments off, and
                        // "602025062402" turns likes off; any other id changes nothing.
                        if (menuOprBean.getId().equals("132")) {
                            LogUtils.e("permission permission_同事圈", "存在删除他人帖子和单条评论的权限");
                            hasDeletePermission = true;
                        } else if (menuOprBean.getId().equals("602025062401")) {
                            LogUtils.e("permission permission_同事圈", "存在隐藏评论的权限");
                            hasCommentPermission = false;
                        } else if (menuOprBean.getId().equals("602025062402")) {
                            LogUtils.e("permission permission_同事圈", "存在隐藏点赞的权限");
                            hasThumbUpPermission = false;
                        }
                    }
                }
            }
        }
        // The count entry is hidden only when both comments and likes are off, because the screen
        // it opens would then have nothing to show.
        if (!hasCommentPermission && !hasThumbUpPermission) {
            mBinding.flWorkCircleCount.setVisibility(View.GONE);
        } else {
            mBinding.flWorkCircleCount.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // The final true argument is a flag for the adapter; the list and the text-state map are
        // passed by reference, so this fragment and the adapter share them.
        workCircleAdapter = new WorkCircleAdapter(getContext(), colleagueCircleBeans, mTextStateList, true);
        mBinding.recyclerview.setAdapter(workCircleAdapter);
        workCircleAdapter.setOnCircleItemClickListener(this);
        workCircleAdapter.setPermissions(hasDeletePermission,hasCommentPermission,hasThumbUpPermission);
    }

    private void getLikeCountData() {
        // Falls back to an empty userId when no profile is stored, instead of failing on the null
        // profile.
        String userId = UserDataUtil.getPersonaInfoBean() != null ?
            UserDataUtil.getPersonaInfoBean().getId() : "";
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.getNewLikeCounts(tokens);
    }

    /**
     * Starts a fresh load by resetting page to 1 before building the request. The current date
     * from TimeUtils is sent along with the paging values.
     */
    private void getCircleList() {
        String currentData = TimeUtils.timeStamp2Date();
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", personalUserID);
        // The page number and size are sent as strings because the request map holds only strings;
        // TokenManager.addTokens then adds the token entries to it.
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + limit);
        map.put("currentUser", UserDataUtil.getPersonaInfoBean().getId());
        map.put("currentDate", currentData);
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.getCircleList(tokens);
    }

    /**
     * Uses page as it stands, which after a successful first load is 2. A failed load-more leaves
     * page unchanged, so the next attempt asks for the same page again.
     */
    private void loadMoreCircleList() {
        String currentData = TimeUtils.timeStamp2Date();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", personalUserID);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + limit);
        map.put("currentUser", UserDataUtil.getPersonaInfoBean().getId());
        map.put("currentDate", currentData);
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.loadMoreCircleList(tokens);
    }

    @Override
    public void getCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeans) {
        // The refresh spinner is stopped first, so it ends even when the result is null.
        mBinding.smartRefreshLayout.finishRefresh();
        if (colleagueCircleBeans != null) {
            // Replaces the whole list: it clears and notifies, then adds the new posts, registers
            // their text states and notifies again.
            this.colleagueCircleBeans.clear();
            workCircleAdapter.notifyDataSetChanged();

            this.colleagueCircleBeans.addAll(colleagueCircleBeans);

            initContentStatus(colleagueCircleBeans);

            workCircleAdapter.notifyDataSetChanged();
        }

        // A null or empty result clears the list and shows the empty view; any result with posts
        // hides it.
        if (colleagueCircleBeans == null || colleagueCircleBeans.size() == 0) {
            this.colleagueCircleBeans.clear();
            workCircleAdapter.notifyDataSetChanged();
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
        }

        // Advances page even after an empty result; for example, a refresh that returns 8 posts
        // leaves page at 2 for the next load-more.
        page++;
    }

    @Override
    public void loadMoreCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeans) {
        mBinding.smartRefreshLayout.finishLoadMore();
        // Only a non-empty page is appended and advances the counter; an empty or null page just
        // shows the "no more data" toast.
        if (colleagueCircleBeans != null && colleagueCircleBeans.size() > 0) {
            this.colleagueCircleBeans.addAll(colleagueCircleBeans);
            initContentStatus(colleagueCircleBeans);
            workCircleAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    public void refreshPersonHead() {
        // When the viewed user is the logged-in user, the header uses the stored profile's photo
        // and name; otherwise it uses the name and photo passed in the arguments.
        if (UserDataUtil.getPersonaInfoBean() != null && personalUserID.equals(UserDataUtil.getPersonaInfoBean().getId())) {
            if (UserDataUtil.getPersonaInfoBean().getPhoto() != null) {
                String url = UserDataUtil.getPersonaInfoBean().getPhoto();
                Glide.with(requireContext()).load(url).into(mBinding.ivHead);
            }
            if (UserDataUtil.getPersonaInfoBean() != null) {
                mBinding.tvName.setText(UserDataUtil.getPersonaInfoBean().getName());
            }
        } else {
            // Each passed value is applied only when non-empty, so a missing name or photo leaves
            // the layout's default in place.
            if (!TextUtils.isEmpty(userName)) {
                mBinding.tvName.setText(userName);
            }
            if (!TextUtils.isEmpty(userPhoto)) {
                Glide.with(getContext()).load(userPhoto).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead);
            }
        }
    }


    @Override
    public void failure() {
        // Called for any failed request, so it stops both the refresh and the load-more
        // indicators.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Gives each post from a page an initial entry in the shared state map.
     */
    private void initContentStatus(List<ColleagueCircleBean> colleagueCircleBeans) {
        for (ColleagueCircleBean colleagueCircleBean : colleagueCircleBeans) {
            String key = colleagueCircleBean.getId();
            // Only unknown ids are added, so a post that is loaded again keeps the state it
            // already has.
            if (!mTextStateList.containsKey(key)) {
                mTextStateList.put(key, STATE_NOT_KNOW);
            }
        }
    }

    @Override
    public void headImage(ColleagueCircleBean colleagueCircleBean, int position) {

    }

    @Override
    public void likeCircle(ColleagueCircleBean colleagueCircleBean, View imageView, int position) {
        likeCircleControl(colleagueCircleBean, position);
    }

    private void likeCircleControl(ColleagueCircleBean colleagueCircleBean, int position) {
        // Sends one toggle request with the post id and the current user. The server's reply
        // message decides in likeCircleControlSuccess whether it became a like or an unlike.
        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.likeCircleControl(tokens, position);
    }

    @Override
    public void commentCircle(ColleagueCircleBean colleagueCircleBean, int position) {
        // Opens an empty comment dialog; sending posts a top-level comment on the tapped post.
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(getFragmentManager(), "commentDialogFragment");
        commentDialogFragment.setOnSendButtonClickListener(content -> {
            // Ignores a send that NoFastClickUtils reports as a fast click, so a double tap does
            // not post the same comment twice.
            if (!NoFastClickUtils.isFastClick()) {
                sendComment(colleagueCircleBean, position, content);
                commentDialogFragment.dismiss();
            }
        });
    }

    private void sendComment(ColleagueCircleBean colleagueCircleBean, int position, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("content", content);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // An empty replyUserId marks a top-level comment, as opposed to the reply built in
        // sendReplayComment.
        map.put("replyUserId", "");
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        // Type 1 with no old comment tells saveWorkCircleCommentSuccess not to fill in reply
        // fields.
        workCirclePresenter.saveWorkCircleComment(tokens, position, 1, null);
    }

    @Override
    public void deleteCircle(ColleagueCircleBean colleagueCircleBean, int position, View view) {
        showCircleMoreHandleDialog(colleagueCircleBean, position);
    }

    @Override
    public void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {

    }

    @Override
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(getLifecycleActivity(), VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }

    /**
     * Sends the post id under "ids"; on success the presenter calls deleteCircleSuccess with the
     * same position.
     */
    private void deleteCircleDate(ColleagueCircleBean colleagueCircleBean, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", colleagueCircleBean.getId());
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.deleteCircle(tokens, position);
    }

    @Override
    public void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        // The dialog's prompt names the author of the comment being answered.
        CommentDialogFragment replyCommentDialogFragment = new CommentDialogFragment();
        replyCommentDialogFragment.setReplayName(String.format("回复%s：", workCircleCommentsListBean.getCreateByName()));
        replyCommentDialogFragment.show(getFragmentManager(), "replyCommentDialogFragment");
        replyCommentDialogFragment.setOnSendButtonClickListener(new CommentDialogFragment.OnSendButtonClickListener() {
            @Override
            public void onSendClick(String content) {
                // The same fast-click guard as for top-level comments keeps a double tap from
                // posting two replies.
                if (!NoFastClickUtils.isFastClick()) {
                    sendReplayComment(colleagueCircleBean, workCircleCommentsListBean, position, content);
                    replyCommentDialogFragment.dismiss();
                }

            }
        });
    }

    @Override
    public void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        // Only the logged-in user's own comments can be deleted here; a tap on anyone else's
        // comment returns without showing a dialog.
        if (!workCircleCommentsListBean.getCreateById().equals(UserDataUtil.getPersonaInfoBean().getId())) {
            return;
        }
        Dialog dialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_circle_delete);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_cancel, tv_sure;
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The dialog is closed first, then the delete request goes out; nothing changes in the
        // list until the server confirms.
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            handleDeleteComment(colleagueCircleBean, workCircleCommentsListBean, position);
        });
    }

    /**
     * Sends only the comment id. The position and the comment bean travel with the request so that
     * deleteWorkCircleCommentSuccess can find the post again.
     */
    private void handleDeleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", workCircleCommentsListBean.getId());
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.deleteWorkCircleComment(tokens, position, 0, workCircleCommentsListBean);
    }

    /**
     * Builds a reply: replyUserId is the author of the comment being answered, and type 2 with
     * that comment lets the success callback copy the reply target's id and name.
     */
    private void sendReplayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("content", content);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("replyUserId", workCircleCommentsListBean.getCreateById());
        HashMap<String, String> tokens = TokenManager.addTokens(map);
        workCirclePresenter.saveWorkCircleComment(tokens, position, 2, workCircleCommentsListBean);
    }

    /**
     * Updates the tapped post locally from the server's reply message, comparing it exactly; any
     * other message leaves the post unchanged.
     */
    @Override
    public void likeCircleControlSuccess(BaseBean<Object> baseBean, int position) {
        String msg = baseBean.getMsg();
        ColleagueCircleBean itemBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.LikeListBean> likeList = itemBean.getLikeList();
        // On a like, an existing entry for the current user is reactivated with status 1;
        // otherwise a new entry is appended.
        if (msg.equals("点赞成功")) {
            if (likeList == null) {
                likeList = new ArrayList<>();
            }

            boolean isContain = false;
            ColleagueCircleBean.LikeListBean likeListbean = null;

            // Scans the whole list, so if the user appears more than once the last match is the
            // one updated.
            for (ColleagueCircleBean.LikeListBean bean : likeList) {
                if (bean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                    likeListbean = bean;
                    isContain = true;
                }
            }

            if (isContain) {
                likeListbean.setStatus(1);
            } else {
                ColleagueCircleBean.LikeListBean bean = new ColleagueCircleBean.LikeListBean();
                bean.setUserId(UserDataUtil.getPersonaInfoBean().getId());
                bean.setUserName(UserDataUtil.getPersonaInfoBean().getName());
                bean.setStatus(1);
                likeList.add(bean);
                // The list is assigned back to the post because it may be a new list created when
                // the post had none.
                itemBean.setLikeList(likeList);
            }
            itemBean.setLikeFlag("1");
            workCircleAdapter.notifyDataSetChanged();
        } else if (msg.equals("取消点赞成功")) {
            if (likeList != null && likeList.size() > 0) {//移除点赞的员工
                for (Iterator<ColleagueCircleBean.LikeListBean> iterator = likeList.iterator(); iterator.hasNext(); ) {
                    ColleagueCircleBean.LikeListBean bean = iterator.next();
                    if (bean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                        iterator.remove();
                    }
                }
            }
            itemBean.setLikeList(likeList);
            itemBean.setLikeFlag("0");
            workCircleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends the new comment to the post's local list instead of reloading it. The id, content
     * and post id come from the server's reply, and the author is the logged-in user.
     */
    @Override
    public void saveWorkCircleCommentSuccess(SingleCommentBean singleCommentBean, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListOldBean) {
        ColleagueCircleBean itemBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList = itemBean.getWorkCircleCommentsList();
        if (workCircleCommentsList == null) {
            workCircleCommentsList = new ArrayList<>();
        }
        ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean = new ColleagueCircleBean.WorkCircleCommentsListBean();
        workCircleCommentsListBean.setId(singleCommentBean.getId());
        workCircleCommentsListBean.setContent(singleCommentBean.getContent());
        workCircleCommentsListBean.setWorkcircleId(singleCommentBean.getWorkcircleId());
        workCircleCommentsListBean.setCreateById(UserDataUtil.getPersonaInfoBean().getId());
        workCircleCommentsListBean.setCreateByName(UserDataUtil.getPersonaInfoBean().getName());
        // Only replies (type 2) get a reply target, taken from the author of the comment that was
        // answered; type 1 comments leave these fields unset.
        if (type == 2) {
            workCircleCommentsListBean.setReplyUserId(workCircleCommentsListOldBean.getCreateById());
            workCircleCommentsListBean.setReplyuserName(workCircleCommentsListOldBean.getCreateByName());
        }
        workCircleCommentsList.add(workCircleCommentsListBean);
        itemBean.setWorkCircleCommentsList(workCircleCommentsList);
        // Notifies only the one item, with the post as payload, so the rest of the list is not
        // rebound.
        workCircleAdapter.notifyItemChanged(position, itemBean);
    }

    /**
     * Removes every comment whose id equals the deleted id from the post at that position, then
     * rebinds only that item; the type and bean arguments are not used here.
     */
    @Override
    public void deleteWorkCircleCommentSuccess(String deleteCommentId, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        ColleagueCircleBean itemBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList = itemBean.getWorkCircleCommentsList();
        for (Iterator<ColleagueCircleBean.WorkCircleCommentsListBean> iterator = workCircleCommentsList.iterator(); iterator.hasNext(); ) {
            ColleagueCircleBean.WorkCircleCommentsListBean workCircle = iterator.next();
            if (workCircle.getId().equals(deleteCommentId)) {
                iterator.remove();
            }
        }
        workCircleAdapter.notifyItemChanged(position, itemBean);
    }

    /**
     * Removes by the position captured when the dialog was opened, and then rebinds the whole list
     * because later positions shift.
     */
    @Override
    public void deleteCircleSuccess(BaseBean<Object> baseBean, int position) {
        colleagueCircleBeans.remove(position);
        workCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewLikeCountsSuccess(LikeCountBean likeCountBean) {
        if (null == likeCountBean) return;
        // The badge dot shows only for a count above zero; a null bean leaves the badge as it was.
        if (likeCountBean.getCount() > 0) {
            mBinding.ivWorkCircleMessageCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivWorkCircleMessageCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens a bottom sheet for a post; its tv_cancel row leads to the delete confirmation, and
     * iv_close just closes it.
     */
    private void showCircleMoreHandleDialog(final ColleagueCircleBean colleagueCircleBean, final int position) {
        Dialog dialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.popup_handle, null);
        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        // Anchors the sheet to the bottom at full width, so it slides over the feed.
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tv_cancel;
        tv_cancel = linearLayout.findViewById(R.id.tv_cancel);
        ImageView iv_close = linearLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        // Opens the confirmation dialog before dismissing this sheet.
        tv_cancel.setOnClickListener(v -> {
            showDeleteCircleDialog(colleagueCircleBean, position);
            dialog.dismiss();
        });
    }


    /**
     * Asks for confirmation; only the right button sends the delete request, and both buttons
     * close the dialog.
     */
    private void showDeleteCircleDialog(ColleagueCircleBean colleagueCircleBean, int position) {
        ExitDialogUtil.newInstance().showDeleteDataDialog(
            getLifecycleActivity(),
            "确定要删除吗?",
            "",
            "取消",
            "确定",
            new ExitDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(Dialog dialog) {
                    deleteCircleDate(colleagueCircleBean, position);
                    dialog.dismiss();
                }
            }
        );
    }

    /**
     * Receives every event type on the main thread and acts only on the two it recognises.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object event) {
        if (event instanceof WorkCircleEvent) {
            // A WorkCircleEvent triggers autoRefresh after 500 ms, which fires the refresh
            // listener, so both the list and the like badge reload.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBinding.smartRefreshLayout.autoRefresh();
                }
            }, 500);
        }
        // A ChangeCompanyEvent reloads page 1 of the list directly, without the refresh animation
        // or a badge update.
        if (event instanceof ChangeCompanyEvent) {
            getCircleList();
        }
    }


}
