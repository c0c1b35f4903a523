/*
 * Shows one user's work-circle posts in a paged list, where the user ID comes from the launching
 * intent, and lets the viewer like, comment, reply, delete posts and delete their own comments.
 * initData reads the intent and cached permissions, builds the adapter and starts the first page
 * request. Requests go through PersonalWorkCirclePresenter with token headers, and results come
 * back through the contract callbacks. Those callbacks update the list shared with
 * WorkCircleAdapter in place and notify it, rather than reloading. The page counter moves only
 * when a page actually arrives.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.databinding.ActivityPersonalWorkCircleBinding;
import com.evlaro.android.mvp.contract.PersonalWorkCircleContract;
import com.evlaro.android.mvp.presenter.PersonalWorkCirclePresenter;
import com.evlaro.android.ui.adapter.WorkCircleAdapter;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CommentDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PersonalWorkCircleActivity extends BaseBindingActivity<ActivityPersonalWorkCircleBinding>
        implements PersonalWorkCircleContract.View, WorkCircleAdapter.OnCircleItemClickListener {

    private static final String TAG = "PersonalWorkCircle";
    private PersonalWorkCirclePresenter personalWorkCirclePresenter;
    private WorkCircleAdapter workCircleAdapter;
    /**
     * Next page index to request. getCircleList resets it to 1 and each successful load adds one,
     * so after a refresh returns page 1 a load-more asks for pageIndex 2.
     */
    private int page = 1;
    private int limit = 8;
    /**
     * The adapter is given this same list instance, so every callback edits it directly and then
     * calls notify; replacing the reference would detach it from the adapter.
     */
    List<ColleagueCircleBean> colleagueCircleBeans = new ArrayList<>();
    /**
     * Post id to text expand/collapse state, shared with the adapter; initContentStatus adds
     * entries for new ids only, so states survive refresh and load-more.
     */
    private final HashMap<String, Integer> mTextStateList = new HashMap<>();
    private final int STATE_NOT_KNOW = -1;
    private PopupWindow popupWindow;
    // 是否有删除同事圈权限
    private boolean hasDeletePermission;
    // 是否有评论权限
    private boolean hasCommentPermission = true; // 默认有评论功能
    // 是否有点赞权限
    private boolean hasThumbUpPermission = true; // 默认有点赞功能

    /**
     * ID of the user whose circle is listed, from the "userId" intent extra; sent with every page
     * request and compared with the current user to pick the empty-state image.
     */
    private String userId;


    @Override
    public ActivityPersonalWorkCircleBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_personal_work_circle);
    }

    @Override
    public void initPresenter() {
        personalWorkCirclePresenter = new PersonalWorkCirclePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getCircleList());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCircleList());
    }

    @Override
    public void initData() {
        // Order matters: userId must be read before getCircleList builds its request, and
        // permissions must be loaded before initList, because the adapter receives the flag values
        // only once there.
        handleIntent();
        initPermission();
        initList();

        getCircleList();
    }

    @Override
    public String returnTitle() {
        return "同事圈";
    }

    private void handleIntent() {
        userId = getIntent().getStringExtra("userId");
    }

    // 获取权限
    private void initPermission() {
        // With no cached JSON the defaults stay: no delete, while comment and like remain enabled.
        String jsonPermission = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "initPermission: " + jsonPermission);
        Type type = new TypeToken<List<PermissionsBean>>() {}.getType();
        if (TextUtils.isEmpty(jsonPermission)) return;
        List<PermissionsBean> permissions = new Gson().fromJson(jsonPermission, type);
        if (permissions == null) return;
        // 只处理 menuId是107，functionId是60 的同事圈权限
        for (PermissionsBean permissionsBean : permissions) {
            if (permissionsBean == null) continue;
            // Ids are trimmed so surrounding whitespace in the cached JSON still matches.
            if (!permissionsBean.getMenuId().trim().equals("107")) continue; // 菜单Id
            if (!permissionsBean.getFunctionId().trim().equals("60")) continue; // 功能id
            List<PermissionsBean.MenuOprBean> menuOprBeans = permissionsBean.getMenuOpr();
            // 删除权限：132
            for (int i = 0; i < menuOprBeans.size(); i++) {
                PermissionsBean.MenuOprBean menuOprBean = menuOprBeans.get(i);
                if (menuOprBean != null) {
                    if (menuOprBean.getId().equals("132")) {
                        LogUtils.e("permission permission_同事圈", "存在删除他人帖子和单条评论的权限");
                        this.hasDeletePermission = true;
                    } else if (menuOprBean.getId().equals("602025062401")) {
                        LogUtils.e("permission permission_同事圈", "存在隐藏评论的权限");
                        this.hasCommentPermission = false; // 无权限即设为false
                    } else if (menuOprBean.getId().equals("602025062402")) {
                        LogUtils.e("permission permission_同事圈", "存在隐藏点赞的权限");
                        this.hasThumbUpPermission = false; // 无权限即设为false
                    }
                }
            }
        }

    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        workCircleAdapter = new WorkCircleAdapter(this, colleagueCircleBeans, mTextStateList, true);
        mBinding.recyclerview.setAdapter(workCircleAdapter);
        workCircleAdapter.setOnCircleItemClickListener(this);

        // 设置权限给adapter
        workCircleAdapter.setPermissions(hasDeletePermission, hasCommentPermission, hasThumbUpPermission);
    }

    /**
     * Refresh: starts again from page 1 and builds the query, and TokenManager.addTokens turns it
     * into the header map the presenter sends; the reply arrives in getCircleListSuccess, or in
     * failure.
     */
    private void getCircleList() {
        String currentDate = TimeUtils.timeStamp2Date();
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", "" + page);
        params.put("pageSize", limit + "");
        params.put("currentUser", UserDataUtil.getPersonaInfoBean().getId());
        params.put("currentDate", currentDate);
        HashMap<String, String> headers = TokenManager.addTokens(params);

        personalWorkCirclePresenter.getCircleList(headers);
    }

    /**
     * Uses the current page without resetting it; since only the success callbacks advance page, a
     * failed or empty load-more asks for the same page next time.
     */
    private void loadMoreCircleList() {
        String currentDate = TimeUtils.timeStamp2Date();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", "" + page);
        params.put("pageSize", limit + "");
        params.put("currentUser", UserDataUtil.getPersonaInfoBean().getId());
        params.put("currentDate", currentDate);
        HashMap<String, String> headers = TokenManager.addTokens(params);

        personalWorkCirclePresenter.loadMoreCircleList(headers);
    }

    @Override
    public void getCircleListSuccess(List<ColleagueCircleBean> colleagueCircleDataBean) {
        // A non-null result replaces the list contents rather than appending, so pulling to
        // refresh drops previously loaded pages.
        mBinding.smartRefreshLayout.finishRefresh();
        if (colleagueCircleDataBean != null) {
            colleagueCircleBeans.clear();
            colleagueCircleBeans.addAll(colleagueCircleDataBean);
            initContentStatus(colleagueCircleDataBean);
            workCircleAdapter.notifyDataSetChanged();
        }
        if (colleagueCircleDataBean == null || colleagueCircleDataBean.size() == 0) {
            // Chooses the empty image by whether the listed user is the logged-in user.
            if (userId.equals(UserDataUtil.getPersonaInfoBean().getId())) {
                mBinding.ivEmpty.setImageResource(R.mipmap.icon_empty_circle);
            } else {
                mBinding.ivEmpty.setImageResource(R.mipmap.icon_empty);
            }
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
            colleagueCircleBeans.clear();
            workCircleAdapter.notifyDataSetChanged();
        } else {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        }
        // Runs even when the page came back empty, so after an empty refresh page is 2.
        page = page + 1;
    }

    @Override
    public void loadMoreCircleListSuccess(List<ColleagueCircleBean> colleagueCircleDataBean) {
        mBinding.smartRefreshLayout.finishLoadMore();
        // An empty page shows a toast and leaves page unchanged.
        if (colleagueCircleDataBean == null || colleagueCircleDataBean.size() <= 0) {
            ToastUtils.show("没有更多数据了哦");
        } else {
            colleagueCircleBeans.addAll(colleagueCircleDataBean);
            initContentStatus(colleagueCircleDataBean);
            workCircleAdapter.notifyDataSetChanged();
            page = page + 1;
        }
    }

    /**
     * 打开该用户的详情页
     *
     * @param dataBean
     * @param position
     */
    @Override
    public void headImage(ColleagueCircleBean dataBean, int position) {
        // Passes this screen's userId, not a value taken from dataBean.
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.setClass(PersonalWorkCircleActivity.this, DepartmentMemberDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void likeCircle(ColleagueCircleBean dataBean, View view, int position) {
        likeCircleControl(dataBean, position);
    }

    /**
     * The same request serves both like and unlike; likeCircleControlSuccess reads the response
     * message to learn which one happened.
     */
    private void likeCircleControl(ColleagueCircleBean dataBean, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("workcircleId", dataBean.getId());
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> headers = TokenManager.addTokens(params);
        personalWorkCirclePresenter.likeCircleControl(headers, position);
    }

    @Override
    public void commentCircle(ColleagueCircleBean dataBean, int position) {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(getSupportFragmentManager(), "commentDialogFragment");
        // Sending is debounced by NoFastClickUtils, and the dialog closes only when a send is
        // accepted, so a rapid second tap neither sends twice nor closes it.
        commentDialogFragment.setOnSendButtonClickListener(commentContent -> {
            // 点击事件的意图定义在此
            if (!NoFastClickUtils.isFastClick()) {
                sendComment(dataBean, position, commentContent);
                commentDialogFragment.dismiss();
            }
        });

    }

    private void sendComment(ColleagueCircleBean dataBean, int position, String commentContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("workcircleId", dataBean.getId());
        params.put("content", commentContent);
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("replyUserId", "");
        HashMap<String, String> headers = TokenManager.addTokens(params);
        // Type 1 marks a top-level comment with no comment being replied to;
        // saveWorkCircleCommentSuccess adds reply fields only for type 2.
        personalWorkCirclePresenter.saveWorkCircleComment(headers, position, 1, null);
    }

    @Override
    public void deleteCircle(ColleagueCircleBean dataBean, int position, View view) {
        // Deletion goes through a confirmation dialog first.
        showDeleteCircleDialog(dataBean, position);
    }

    @Override
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }

    private void showDeleteCircleDialog(ColleagueCircleBean dataBean, int position) {
        new AlertDialog.Builder(PersonalWorkCircleActivity.this)
                .setMessage("确定要删除该条朋友圈吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    deleteCircleDate(dataBean, position);
                })
                .setNeutralButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void deleteCircleDate(ColleagueCircleBean dataBean, int position) {
        HashMap<String, String> params = new HashMap<>();
        // A single post id is sent under the "ids" key.
        params.put("ids", dataBean.getId());
        HashMap<String, String> headers = TokenManager.addTokens(params);
        personalWorkCirclePresenter.deleteCircle(headers, position);
    }

    @Override
    public void replayComment(ColleagueCircleBean dataBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.setReplayName(String.format("回复 @%s：", workCircleCommentsListBean.getCreateByName()));
        commentDialogFragment.show(getSupportFragmentManager(), "replyCommentDialogFragment");
        commentDialogFragment.setOnSendButtonClickListener(commentContent -> {
            // 点击事件的意图定义在此
            if (!NoFastClickUtils.isFastClick()) {
                sendReplayComment(dataBean, workCircleCommentsListBean, position, commentContent);
                commentDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean commentBean, int position) {

    }

    @Override
    public void deleteComment(ColleagueCircleBean dataBean, final ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        // Only comments written by the current user can be deleted here; a tap on anyone else's
        // comment returns without showing anything.
        if (!workCircleCommentsListBean.getCreateById().equals(UserDataUtil.getPersonaInfoBean().getId())) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_circle_delete);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            handleDeleteComment(dataBean, workCircleCommentsListBean, position);
        });

    }

    private void handleDeleteComment(final ColleagueCircleBean dataBean, final ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("commentId", workCircleCommentsListBean.getId());
        HashMap<String, String> headers = TokenManager.addTokens(params);
        // Type 0 and the old comment are passed through unchanged to
        // deleteWorkCircleCommentSuccess.
        personalWorkCirclePresenter.deleteWorkCircleComment(headers, position, 0, workCircleCommentsListBean);
    }

    private void sendReplayComment(ColleagueCircleBean dataBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int position, String commentContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("workcircleId", dataBean.getId());
        params.put("content", commentContent);
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // The reply target is the author of the tapped comment.
        params.put("replyUserId", workCircleCommentsListBean.getCreateById());
        HashMap<String, String> headers = TokenManager.addTokens(params);
        personalWorkCirclePresenter.saveWorkCircleComment(headers, position, 2, workCircleCommentsListBean);
    }

    @Override
    public void likeCircleControlSuccess(BaseBean<Object> baseResp, int position) {
        // The result is chosen by exact match on the server message; any other text leaves the
        // list untouched. position is the adapter index captured when the item was tapped.
        String msg = baseResp.getMsg();
        ColleagueCircleBean thisBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.LikeListBean> likeListBeans = thisBean.getLikeList();
        //点赞
        if (msg.equals("点赞成功")) {
            if (likeListBeans == null) {
                likeListBeans = new ArrayList<>();
            }
            ColleagueCircleBean.LikeListBean likeListBeanNew = null;
            boolean hasLike = false;
            // Scans every entry; if the current user appears more than once, the last match is the
            // one updated.
            for (ColleagueCircleBean.LikeListBean likeListBean : likeListBeans) {
                if (likeListBean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                    likeListBeanNew = likeListBean;
                    hasLike = true;
                }
            }
            // An existing entry is switched back to status 1 rather than duplicated; a new entry
            // is appended and the list set back on the bean, which matters when it started null.
            if (hasLike) {
                likeListBeanNew.setStatus(1);
            } else {
                ColleagueCircleBean.LikeListBean likeListBeanNew2 = new ColleagueCircleBean.LikeListBean();
                likeListBeanNew2.setUserId(UserDataUtil.getPersonaInfoBean().getId());
                likeListBeanNew2.setUserName(UserDataUtil.getPersonaInfoBean().getName());
                likeListBeanNew2.setStatus(1);
                likeListBeans.add(likeListBeanNew2);
                thisBean.setLikeList(likeListBeans);
            }
            thisBean.setLikeFlag("1");
            workCircleAdapter.notifyDataSetChanged();
        }
        //取消点赞
        else if (msg.equals("取消点赞成功")) {
            // Removes every entry for the current user, not just the first.
            if (likeListBeans != null && likeListBeans.size() > 0) {
                Iterator<ColleagueCircleBean.LikeListBean> iterator = likeListBeans.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                        iterator.remove();
                    }
                }
            }
            thisBean.setLikeList(likeListBeans);
            thisBean.setLikeFlag("0");
            workCircleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveWorkCircleCommentSuccess(SingleCommentBean bean, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean commentsListOldBean) {
        // Builds the new comment locally from the response and the current user's profile instead
        // of reloading the post; type 2 also copies the replied-to author's id and name.
        ColleagueCircleBean thisBean = colleagueCircleBeans.get(position);
        List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList = thisBean.getWorkCircleCommentsList();
        if (workCircleCommentsList == null) {
            workCircleCommentsList = new ArrayList<>();
        }
        ColleagueCircleBean.WorkCircleCommentsListBean commentsListBean = new ColleagueCircleBean.WorkCircleCommentsListBean();
        commentsListBean.setId(bean.getId());
        commentsListBean.setContent(bean.getContent());
        commentsListBean.setWorkcircleId(bean.getWorkcircleId());
        commentsListBean.setCreateById(UserDataUtil.getPersonaInfoBean().getId());
        commentsListBean.setCreateByName(UserDataUtil.getPersonaInfoBean().getName());
        if (type == 2) {//回复评论
            commentsListBean.setReplyUserId(commentsListOldBean.getCreateById());
            commentsListBean.setReplyuserName(commentsListOldBean.getCreateByName());
        }
        workCircleCommentsList.add(commentsListBean);
        thisBean.setWorkCircleCommentsList(workCircleCommentsList);
        // Passing a payload makes the adapter rebind just this row.
        workCircleAdapter.notifyItemChanged(position, thisBean);
    }

    @Override
    public void deleteWorkCircleCommentSuccess(String commentId, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListOldBean) {
        ColleagueCircleBean thisBean = colleagueCircleBeans.get(position);
        // The post's comment list must be non-null here; every comment whose id equals commentId
        // is removed.
        Iterator<ColleagueCircleBean.WorkCircleCommentsListBean> iterator = thisBean.getWorkCircleCommentsList().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(commentId)) {
                iterator.remove();
            }
        }
        workCircleAdapter.notifyItemChanged(position, thisBean);

    }

    @Override
    public void deleteCircleSuccess(BaseBean<Object> stringBaseResponse, int position) {
        // Removing by index shifts later posts up; notifyDataSetChanged rebinds them all, so the
        // positions the adapter reports keep matching the list.
        colleagueCircleBeans.remove(position);
        workCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure() {
        // Both indicators are stopped because this callback does not say which request failed;
        // page is left as it was.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Gives each post id not seen before the STATE_NOT_KNOW state; ids already in the map keep
     * their state.
     */
    private void initContentStatus(List<ColleagueCircleBean> circleBeans) {
        for (ColleagueCircleBean circle : circleBeans) {
            String id = circle.getId();
            if (!mTextStateList.containsKey(id)) {
                mTextStateList.put(id, STATE_NOT_KNOW);
            }
        }
    }

}
