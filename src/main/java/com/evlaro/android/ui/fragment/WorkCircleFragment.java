/*
 * Shows a paged feed of colleague posts with likes, comments, replies and deletion, backed by
 * WorkCirclePresenter through the WorkCircleContract.View callbacks. Actions from the header, the
 * pull-to-refresh layout and the adapter's item listener build parameter maps, pass them through
 * TokenManager.addTokens and hand them to the presenter. The matching success callbacks then edit
 * colleagueCircleBeans in place and notify workCircleAdapter. The list and mTextStateList are
 * shared by reference with the adapter, and positions handed out by the adapter index back into
 * that list. lazyInit must run initPermission before initList, because the adapter receives the
 * three permission flags once, when it is created.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.bean.event.ChangeCompanyEvent;
import com.evlaro.android.bean.event.WorkCircleEvent;
import com.evlaro.android.databinding.FragmentWorkCircleBinding;
import com.evlaro.android.mvp.contract.WorkCircleContract;
import com.evlaro.android.mvp.presenter.WorkCirclePresenter;
import com.evlaro.android.ui.activity.LikeOrResponseActivity;
import com.evlaro.android.ui.activity.PersonalWorkCirclePlusActivity;
import com.evlaro.android.ui.activity.VideoPlayActivity;
import com.evlaro.android.ui.adapter.WorkCircleAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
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

public class WorkCircleFragment extends BaseFragment<FragmentWorkCircleBinding> implements WorkCircleContract.View, WorkCircleAdapter.OnCircleItemClickListener {
    private static final String TAG = "WorkCircleFragment";
    /**
     * Created in initPresenter; every request helper dereferences it, so they all rely on
     * initPresenter having run first.
     */
    private WorkCirclePresenter workCirclePresenter;

    //分页参数
    private int page = 1;
    /**
     * Every list request sends limit as pageSize, so each request asks for 8 posts; page is reset
     * to 1 by getCircleList and advanced only in the success callbacks, so after a success it
     * names the next page to fetch.
     */
    private int limit = 8;
    /**
     * Backing list handed to workCircleAdapter by reference; it is only mutated in place (clear,
     * addAll, remove) and never reassigned, so the adapter sees each change once it is notified.
     */
    List<ColleagueCircleBean> colleagueCircleBeans = new ArrayList<>();
    private WorkCircleAdapter workCircleAdapter;
    /**
     * Keyed by post id and shared with the adapter; this fragment only adds missing keys, so a
     * post's expand or collapse state survives a refresh that returns the same post again.
     */
    private final HashMap<String, Integer> mTextStateList = new HashMap<>();//动态详情内容展开或者收起状态
    /**
     * Initial value stored for a post whose text state has not been determined yet.
     */
    private final int STATE_NOT_KNOW = -1;
    /**
     * Defaults are delete off and comment and like on, until initPermission finds operation ids
     * that change them.
     */
    private boolean hasDeletePermission;//删除权限
    private boolean hasCommentPermission = true;//评论权限
    private boolean hasThumbUpPermission = true;//点赞权限

    @Override
    public FragmentWorkCircleBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_work_circle, container, false);
    }

    @Override
    public void initPresenter() {
        workCirclePresenter = new WorkCirclePresenter(this);
    }

    @Override
    public void initView() {
        // The back arrow finishes the host activity rather than popping this fragment.
        mBinding.ivBack.setOnClickListener(view -> getLifecycleActivity().finish());

        mBinding.llTitle.setOnClickListener(view -> {
            // Scrolls to the top only when NoFastClickUtils.isFastClick() returns true; the
            // comment dialogs use the same check to return early instead.
            if (NoFastClickUtils.isFastClick()) {
                mBinding.nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // Pull-to-refresh reloads both the unread count and the first page; the refresh animation
        // is stopped in getCircleListSuccess or in failure.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getLikeCountData();
            getCircleList();
        });
        // Load-more asks for the page currently held in page; finishLoadMore is called in
        // loadMoreCircleListSuccess or in failure.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCircleList());

        // Opens the personal circle page of the signed-in user, built from the cached profile's
        // id, name and photo.
        mBinding.ivHead.setOnClickListener(view -> PersonalWorkCirclePlusActivity.startActivity(getLifecycleActivity(), UserDataUtil.getPersonaInfoBean().getId(), UserDataUtil.getPersonaInfoBean().getName(), UserDataUtil.getPersonaInfoBean().getPhoto()));

        mBinding.flWorkCircleCount.setOnClickListener(view -> {
            // The extras carry the comment and like flags as they stand at click time, after
            // initPermission has run.
            Intent intent = new Intent(getLifecycleActivity(), LikeOrResponseActivity.class);
            intent.putExtra("extra_show_response", hasCommentPermission);
            intent.putExtra("extra_show_like", hasThumbUpPermission);
            startActivity(intent);
        });
        // The avatar loads only when a profile and a photo URL both exist; the name is set
        // whenever a profile exists.
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getPhoto() != null) {
            String photo = UserDataUtil.getPersonaInfoBean().getPhoto();
            Glide.with(requireContext()).load(photo).into(mBinding.ivHead);
        }

        if (UserDataUtil.getPersonaInfoBean() != null) {
            mBinding.tvName.setText(UserDataUtil.getPersonaInfoBean().getName());
        }

        // Turns off the recycler's own nested scrolling so it moves with the outer
        // CustomScrollView.
        mBinding.recyclerview.setNestedScrollingEnabled(false);

        mBinding.nestedScrollView.setOnScrollStateListener(new CustomScrollView.OnScrollStateListener() {
            @Override
            public void onScrollStart(int scrollY) {

            }

            @Override
            public void onDownScrollEnd(int scrollY) {

            }

            @Override
            public void onUpScrollEnd(int scrollY) {

            }

            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Below 600 px of scroll the title bar is transparent with white icons; above it
                // the bar is light grey with dark icons. At exactly 600 neither branch runs, so
                // the bar keeps whichever look it had last.
                if (t < 600) {
                    mBinding.llTitle.setBackgroundColor(Color.parseColor("#00000000"));
                    mBinding.ivBack.setImageResource(R.mipmap.icon_circle_left_white);
                    mBinding.tvTitle.setTextColor(Color.parseColor("#ffffffff"));
                    mBinding.ivWorkCircleMessage.setImageResource(R.mipmap.icon_work_circle_message_white);
                }
                if (t > 600) {
                    mBinding.llTitle.setBackgroundColor(Color.parseColor("#fff2f2f2"));
                    mBinding.ivBack.setImageResource(R.mipmap.icon_circle_left_black);
                    mBinding.tvTitle.setTextColor(Color.parseColor("#ff303030"));
                    mBinding.ivWorkCircleMessage.setImageResource(R.mipmap.icon_work_circle_message_black);
                }
            }
        });

        // The title comes from UI config entry "10012" and replaces the layout's default text only
        // when that entry has isHidden 0 and isValueRequired 1; a missing entry or any other
        // combination keeps the default.
        UIConfigBean workCircle = UIConfigUtils.getUIConfigBean(getLifecycleActivity(), "10012");
        if (workCircle != null) {
            int isHidden = workCircle.getIsHidden();
            int isValueRequired = workCircle.getIsValueRequired();
            if (isHidden == 0 && isValueRequired == 1) {
                mBinding.tvTitle.setText(workCircle.getDisplayName());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the count request when the presenter does not exist yet; otherwise the unread
        // badge is refreshed on every resume, for example after returning from
        // LikeOrResponseActivity.
        if (workCirclePresenter != null) {
            getLikeCountData();
        }
    }

    @Override
    public void lazyInit() {
        // Registers this fragment so onResponseEvent receives bus events.
        EventBus.getDefault().register(this);
        // Order matters: initPermission sets the flags that initList passes to the adapter, and
        // the adapter must exist before getCircleList's success callback notifies it.
        initPermission();
        initList();
        getCircleList();
        getLikeCountData();
    }

    private void initPermission() {
        //所有权限json
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");

        // Logs the raw stored permission JSON at error level.
        Log.e(TAG, "initPermission: " + permissionJson);

        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();

        // With no stored JSON the method returns before the visibility block, so the default flags
        // stay and flWorkCircleCount keeps its layout visibility.
        if (TextUtils.isEmpty(permissionJson)) {
            return;
        }

        // Gson can yield null here, for example for the JSON literal null, which is why the result
        // is checked next.
        List<PermissionsBean> permissionsBeans = new Gson().fromJson(permissionJson, type);

        if (permissionsBeans == null) {
            return;
        }


        for (PermissionsBean bean : permissionsBeans) {
            if (bean == null) {
                continue;
            }

            // Only the entry whose trimmed menuId is "107" and functionId is "60" is examined.
            // Each matching operation id sets one flag, and nothing sets it back, so the order of
            // operations in the list does not matter.
            if (bean.getMenuId().trim().equals("107") && bean.getFunctionId().trim().equals("60")) {
                List<PermissionsBean.MenuOprBean> menuOpr = bean.getMenuOpr();
                for (int i = 0; i < menuOpr.size(); i++) {
                    PermissionsBean.MenuOprBean menuOprBean = menuOpr.get(i);
                    if (menuOprBean == null) {
                        continue;
                    }
                    // Id "132" turns delete permission on, "602025062401" turns comment permission
                    // off and "602025062402" turns like permission off; continue skips the
                    // remaining checks once one has matched.
                    if (menuOprBean.getId().equals("132")) {
                        LogUtils.e("permission permission_同事圈", "存在" + "删除他人帖子和单条评论的权限");
                        hasDeletePermission = true;
                        continue;
                    }
                    if (menuOprBean.getId().equals("602025062401")) {
                        LogUtils.e("permission permission_同事圈", "存在" + "隐藏评论的权限");
                        hasCommentPermission = false;
                        continue;
                    }
                    if (menuOprBean.getId().equals("602025062402")) {
                        LogUtils.e("permission permission_同事圈", "存在" + "隐藏点赞的权限");
                        hasThumbUpPermission = false;
                    }
                }
            }
        }

        // The count entry is hidden only when both flags are off; for example, if only
        // 602025062401 is present, comment is false and like is true, so the entry stays visible.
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
        // The adapter receives the same list and state map objects this fragment edits, so later
        // changes show up after each notify.
        workCircleAdapter = new WorkCircleAdapter(getContext(), colleagueCircleBeans, mTextStateList, false);
        mBinding.recyclerview.setAdapter(workCircleAdapter);
        workCircleAdapter.setOnCircleItemClickListener(this);
        // The flags are passed by value once; changing the fields afterwards would not reach the
        // adapter without calling setPermissions again.
        workCircleAdapter.setPermissions(hasDeletePermission, hasCommentPermission, hasThumbUpPermission);
    }

    private void getLikeCountData() {
        // Falls back to an empty userId when no profile is cached, and the request is still sent.
        String userId = "";

        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.getNewLikeCounts(params);
    }

    private void getCircleList() {
        // The current date is taken fresh for each request and sent together with an empty flag.
        String currentDate = TimeUtils.timeStamp2Date();// 获取当前日期
        // Resetting page makes a refresh always ask for page 1; page moves to 2 only once
        // getCircleListSuccess runs.
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("pageIndex", page + "");
        map.put("pageSize", limit + "");
        map.put("flag", "");
        map.put("currentDate", currentDate);
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.getCircleList(params);
    }

    private void loadMoreCircleList() {
        String currentDate = TimeUtils.timeStamp2Date();// 获取当前日期
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // Sends page unchanged, so a failed load-more is retried for the same page next time. For
        // example, after a refresh and one non-empty load-more, page is 3 and the next call asks
        // for pageIndex 3.
        map.put("pageIndex", page + "");
        map.put("pageSize", limit + "");
        map.put("flag", "");
        map.put("currentDate", currentDate);
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.loadMoreCircleList(params);
    }

    @Override
    public void getCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeansList) {
        // The refresh indicator is stopped first, whatever the response contains.
        mBinding.smartRefreshLayout.finishRefresh();

        // A non-null response replaces the list rather than appending to it; the adapter is
        // notified once after clearing and again after refilling.
        if (colleagueCircleBeansList != null) {
            colleagueCircleBeans.clear();
            workCircleAdapter.notifyDataSetChanged();

            colleagueCircleBeans.addAll(colleagueCircleBeansList);
            // Only ids not yet in mTextStateList get STATE_NOT_KNOW, so known states of posts that
            // come back are kept.
            initContentStatus(colleagueCircleBeansList);
            workCircleAdapter.notifyDataSetChanged();

        }

        // A null or empty response leaves the list empty and shows the empty placeholder.
        // Otherwise the placeholder becomes INVISIBLE, which still keeps its layout space.
        if (colleagueCircleBeansList == null || colleagueCircleBeansList.size() == 0) {
            colleagueCircleBeans.clear();
            workCircleAdapter.notifyDataSetChanged();
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
        }

        // page advances even when the response was empty, so after any successful refresh the next
        // load-more asks for page 2.
        page++;

    }

    @Override
    public void loadMoreCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeansList) {
        mBinding.smartRefreshLayout.finishLoadMore();
        // Only a non-empty page is appended and advances page; a null or empty page leaves page
        // unchanged and shows a toast saying there is no more data.
        if (colleagueCircleBeansList != null && colleagueCircleBeansList.size() > 0) {
            colleagueCircleBeans.addAll(colleagueCircleBeansList);
            initContentStatus(colleagueCircleBeansList);
            workCircleAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    @Override
    public void failure() {
        // The single failure callback does not say which request failed, so it stops both the
        // refresh and the load-more indicators.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Adds a STATE_NOT_KNOW entry for each new post id in the given page, without touching
     * existing entries.
     */
    private void initContentStatus(List<ColleagueCircleBean> colleagueCircleBeansList) {
        for (ColleagueCircleBean bean : colleagueCircleBeansList) {
            String id = bean.getId();
            if (!mTextStateList.containsKey(id)) {
                mTextStateList.put(id, STATE_NOT_KNOW);
            }
        }
    }

    @Override
    public void headImage(ColleagueCircleBean colleagueCircleBean, int position) {
        // Opens the post author's personal page from the post's createBy profile.
        PersonalWorkCirclePlusActivity.startActivity(getLifecycleActivity(), colleagueCircleBean.getCreateBy().getId(), colleagueCircleBean.getCreateBy().getName(), colleagueCircleBean.getCreateBy().getPhoto());
    }

    @Override
    public void likeCircle(ColleagueCircleBean colleagueCircleBean, View view, int position) {
        //点击后开启动画
        view.startAnimation(AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_small));
        //启动动画后，开始控制点赞
        likeCircleControl(colleagueCircleBean, position);
    }

    /**
     * The request carries no like or unlike flag; likeCircleControlSuccess decides from the
     * returned message which one took effect and updates the row at position.
     */
    private void likeCircleControl(ColleagueCircleBean colleagueCircleBean, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.likeCircleControl(params, position);
    }

    @Override
    public void commentCircle(ColleagueCircleBean colleagueCircleBean, int position) {
        // The send listener is attached after show() and runs only when the user presses send.
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(getFragmentManager(), "commentDialogFragment");

        //处理对话框点击发送的逻辑
        commentDialogFragment.setOnSendButtonClickListener(input -> {
            // A rapid repeat send returns early and leaves the dialog open with its text.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            sendComment(colleagueCircleBean, position, input);

            //关闭对话框
            commentDialogFragment.dismiss();
        });
    }

    /**
     * An empty replyUserId marks a top-level comment; type 1 with a null old bean tells
     * saveWorkCircleCommentSuccess not to fill any reply fields.
     */
    private void sendComment(ColleagueCircleBean colleagueCircleBean, int position, String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("content", s);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("replyUserId", "");
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.saveWorkCircleComment(params, position, 1, null);
    }

    @Override
    public void deleteCircle(ColleagueCircleBean colleagueCircleBean, int position, View view) {
        // The adapter's delete callback only opens the bottom action sheet; the post is deleted
        // after a second confirmation.
        showCircleMoreHandleDialog(colleagueCircleBean, position);
    }

    @Override
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(getLifecycleActivity(), VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }


    /**
     * Sends the post id under ids and keeps position so deleteCircleSuccess removes the same row.
     */
    private void deleteCircleDate(ColleagueCircleBean colleagueCircleBean, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", colleagueCircleBean.getId());
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.deleteCircle(params, position);
    }

    @Override
    public void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        // The dialog is prefixed with the name of the comment's author being replied to.
        CommentDialogFragment replyCommentDialogFragment = new CommentDialogFragment();
        //设置回复人
        replyCommentDialogFragment.setReplayName(String.format("回复%s：", workCircleCommentsListBean.getCreateByName()));
        replyCommentDialogFragment.show(getFragmentManager(), "replyCommentDialogFragment");

        //处理对话框点击发送的逻辑
        replyCommentDialogFragment.setOnSendButtonClickListener(new CommentDialogFragment.OnSendButtonClickListener() {
            @Override
            public void onSendClick(String input) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                sendReplayComment(colleagueCircleBean, workCircleCommentsListBean, position, input);

                //关闭对话框
                replyCommentDialogFragment.dismiss();
            }
        });

    }

    @Override
    public void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
    }

    @Override
    public void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {

        // Only the comment's author gets the confirmation dialog; for anyone else the tap does
        // nothing, and hasDeletePermission is not consulted here.
        if (!workCircleCommentsListBean.getCreateById().equals(UserDataUtil.getPersonaInfoBean().getId())) {
            return;
        }

        // Builds a dialog from dialog_circle_delete and looks up its cancel and confirm buttons
        // after show().
        Dialog bottomDialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow);
        bottomDialog.setContentView(R.layout.dialog_circle_delete);
        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        bottomDialog.show();
        TextView tv_cancel = bottomDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = bottomDialog.findViewById(R.id.tv_sure);

        //取消
        tv_cancel.setOnClickListener(view -> bottomDialog.dismiss());

        tv_sure.setOnClickListener(view -> {
            // The dialog is closed before the delete request is sent.
            bottomDialog.dismiss();
            //确认后删除评论
            handleDeleteComment(colleagueCircleBean, workCircleCommentsListBean, position);

        });

    }

    private void handleDeleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", workCircleCommentsListBean.getId());
        HashMap<String, String> params = TokenManager.addTokens(map);
        // Passes type 0 and the comment itself; deleteWorkCircleCommentSuccess removes the comment
        // by the returned id.
        workCirclePresenter.deleteWorkCircleComment(params, position, 0, workCircleCommentsListBean);
    }

    private void sendReplayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListOldBean, int position, String s) {

        HashMap<String, String> map = new HashMap<>();
        map.put("workcircleId", colleagueCircleBean.getId());
        map.put("content", s);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // The reply targets the author of the comment being answered; type 2 with that bean lets
        // the success callback copy the replied-to id and name.
        map.put("replyUserId", workCircleCommentsListOldBean.getCreateById());
        HashMap<String, String> params = TokenManager.addTokens(map);
        workCirclePresenter.saveWorkCircleComment(params, position, 2, workCircleCommentsListOldBean);
    }


    @Override
    public void likeCircleControlSuccess(BaseBean<Object> objectBaseBean, int position) {
        // The response message picks the branch: "点赞成功" records a like and "取消点赞成功" removes it;
        // any other message leaves the post unchanged.
        String msg = objectBaseBean.getMsg();

        // position comes from the adapter at click time and must still index the same post in
        // colleagueCircleBeans.
        ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.LikeListBean> likeListBeans = colleagueCircleBean.getLikeList();

        if (msg.equals("点赞成功")) {
            if (likeListBeans == null) {
                likeListBeans = new ArrayList<>();
            }
            boolean isGive = false;
            ColleagueCircleBean.LikeListBean likeListBean = null;
            // Scans the whole list; if the user appears more than once, the last matching entry is
            // the one reused.
            for (ColleagueCircleBean.LikeListBean bean : likeListBeans) {
                if (bean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                    likeListBean = bean;
                    isGive = true;
                }
            }

            // Reusing an existing entry keeps one record per user. A new entry is added only when
            // none exists, and setLikeList attaches the new list when the post had none.
            if (isGive) {
                //已经点赞过了，不用再加了
                likeListBean.setStatus(1);
            } else {
                ColleagueCircleBean.LikeListBean data = new ColleagueCircleBean.LikeListBean();
                data.setUserId(UserDataUtil.getPersonaInfoBean().getId());
                data.setUserName(UserDataUtil.getPersonaInfoBean().getName());
                data.setStatus(1);
                likeListBeans.add(data);
                colleagueCircleBean.setLikeList(likeListBeans);
            }

            //更新adapter中的点赞状态
            colleagueCircleBean.setLikeFlag("1");
            workCircleAdapter.notifyDataSetChanged();

        } else if (msg.equals("取消点赞成功")) {
            //移除当前用户的点赞记录
            if (likeListBeans != null && likeListBeans.size() > 0) {
                Iterator<ColleagueCircleBean.LikeListBean> iterator = likeListBeans.iterator();
                while (iterator.hasNext()) {
                    ColleagueCircleBean.LikeListBean bean = iterator.next();
                    if (bean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                        // 使用迭代器的 remove() 方法安全删除元素
                        iterator.remove();
                    }
                }
            }

            // The list is stored back even when it was null or empty; likeFlag is set to "0" in
            // every case.
            colleagueCircleBean.setLikeList(likeListBeans);

            //更新adapter中的点赞状态
            colleagueCircleBean.setLikeFlag("0");
            workCircleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void saveWorkCircleCommentSuccess(SingleCommentBean singleCommentBean, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListOldBean) {
        // Builds the new comment locally from the server's returned id, content and post id plus
        // the signed-in user's id and name, then appends it instead of reloading the feed.
        ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.WorkCircleCommentsListBean> commentsList = colleagueCircleBean.getWorkCircleCommentsList();
        if (commentsList == null) {
            commentsList = new ArrayList<>();
        }

        ColleagueCircleBean.WorkCircleCommentsListBean commentsListBean = new ColleagueCircleBean.WorkCircleCommentsListBean();
        commentsListBean.setId(singleCommentBean.getId());
        commentsListBean.setContent(singleCommentBean.getContent());
        commentsListBean.setWorkcircleId(singleCommentBean.getWorkcircleId());
        commentsListBean.setCreateById(UserDataUtil.getPersonaInfoBean().getId());
        commentsListBean.setCreateByName(UserDataUtil.getPersonaInfoBean().getName());

        // 2 表示回复评论
        if (type == 2) {
            // Reply fields are read only for type 2, so the null old bean passed by sendComment is
            // never dereferenced.
            commentsListBean.setReplyUserId(workCircleCommentsListOldBean.getCreateById());
            commentsListBean.setReplyuserName(workCircleCommentsListOldBean.getCreateByName());
        }

        // The new comment always goes to the end of the post's comment list.
        commentsList.add(commentsListBean);
        colleagueCircleBean.setWorkCircleCommentsList(commentsList);


        //更新adapter中的评论
        workCircleAdapter.notifyItemChanged(position, colleagueCircleBean);

    }

    @Override
    public void deleteWorkCircleCommentSuccess(String deleteCommentId, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        // Removes every comment whose id equals deleteCommentId from this post, and relies on the
        // post's comment list being non-null.
        ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(position);
        Iterator<ColleagueCircleBean.WorkCircleCommentsListBean> iterator = colleagueCircleBean.getWorkCircleCommentsList().iterator();

        while (iterator.hasNext()) {
            // 获取当前元素
            ColleagueCircleBean.WorkCircleCommentsListBean item = iterator.next();

            // 检查是否匹配
            if (item.getId().equals(deleteCommentId)) {
                // 使用迭代器的 remove() 方法安全删除元素
                iterator.remove();
            }
        }

        //更新adapter中的评论
        workCircleAdapter.notifyItemChanged(position, colleagueCircleBean);
    }

    @Override
    public void deleteCircleSuccess(BaseBean<Object> objectBaseBean, int position) {

        // Removes the row by position; the full notify rebinds every row so positions the adapter
        // hands out later match the shifted list.
        colleagueCircleBeans.remove(position);
        workCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewLikeCountsSuccess(LikeCountBean likeCountBean) {
        // A null result leaves the badge as it was.
        if (likeCountBean == null) {
            return;
        }


        // The badge is visible only for a count above zero; otherwise it becomes INVISIBLE.
        if (likeCountBean.getCount() > 0) {
            mBinding.ivWorkCircleMessageCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivWorkCircleMessageCount.setVisibility(View.INVISIBLE);
        }
    }


    private void showCircleMoreHandleDialog(ColleagueCircleBean colleagueCircleBean, int position) {
        // Bottom sheet pinned to the bottom edge, full width, with a height that follows its
        // content, and dismissed by an outside tap or the close icon.
        Dialog bottomDialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout dialogContent = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.popup_handle, null);
        bottomDialog.setContentView(dialogContent);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // dialog_content设置随着内容的多少改变大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        TextView tv_cancel = dialogContent.findViewById(R.id.tv_cancel);
        ImageView iv_close = dialogContent.findViewById(R.id.iv_close);

        //取消
        iv_close.setOnClickListener(view1 -> bottomDialog.dismiss());


        // In this sheet the tv_cancel view opens the delete confirmation, and the sheet closes
        // after that confirmation dialog has been shown.
        tv_cancel.setOnClickListener(view12 -> {
            //删除确定
            showDeleteCircleDialog(colleagueCircleBean, position);
            bottomDialog.dismiss();
        });

    }

    /**
     * 删除弹窗
     */
    private void showDeleteCircleDialog(ColleagueCircleBean colleagueCircleBean, int position) {
        // The right button sends the delete request and then dismisses; the left button only
        // dismisses.
        ExitDialogUtil.newInstance().showDeleteDataDialog(getLifecycleActivity(), "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                deleteCircleDate(colleagueCircleBean, position);
                dialog.dismiss();
            }
        });
    }

    /**
     * 接收同事圈刷新和切换公司事件
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object object) {
        // With an Object parameter, events of any type posted to the default bus reach this
        // method; only WorkCircleEvent and ChangeCompanyEvent are acted on.
        if (object instanceof WorkCircleEvent) {
            //跳转到此界面，刷新数据
            mBinding.nestedScrollView.scrollTo(0, 0);
            //延迟500毫秒刷新数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // autoRefresh triggers the refresh listener set in initView, which reloads
                    // both the unread count and the first page.
                    mBinding.smartRefreshLayout.autoRefresh();
                }
            }, 500);
        }

        if (object instanceof ChangeCompanyEvent) {
            // A company change reloads only the first page, without the refresh animation and
            // without requesting the unread count.
            getCircleList();
        }
    }
}
