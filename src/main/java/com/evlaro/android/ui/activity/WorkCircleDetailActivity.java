/*
 * Shows one colleague-circle post in a RecyclerView and handles likes, comments, replies and
 * deletion for it. initData reads the post id from the intent, derives three permission flags from
 * the JSON stored under permissionJson, builds the adapter with those flags, and then asks
 * WorkCircleDetailPresenter for the post. Each user action builds a parameter map, passes it
 * through TokenManager.addTokens and calls the presenter. The matching success callback edits
 * colleagueCircleBeans in place and notifies the adapter instead of reloading, using the pos that
 * was passed to the presenter and echoed back.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.evlaro.android.databinding.ActivityWorkCircleDetailBinding;
import com.evlaro.android.mvp.contract.WorkCircleDetailContract;
import com.evlaro.android.mvp.presenter.WorkCircleDetailPresenter;
import com.evlaro.android.ui.adapter.WorkCircleAdapter;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CommentDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WorkCircleDetailActivity extends BaseBindingActivity<ActivityWorkCircleDetailBinding>
        implements WorkCircleDetailContract.View, WorkCircleAdapter.OnCircleItemClickListener {

  /**
   * Read once from the workCircleId intent extra and sent with the fetch request; it is null if
   * the extra is absent.
   */
  private String workCircleId;

  private WorkCircleDetailPresenter workCircleDetailPresenter;

  /**
   * Backing list handed to the adapter; the success callbacks mutate this same list, and on this
   * screen it holds at most one post.
   */
  List<ColleagueCircleBean> colleagueCircleBeans = new ArrayList<>();

  private WorkCircleAdapter workCircleAdapter;

  /**
   * Replaced by a new PopupWindow each time a reply is started; the send listener dismisses
   * whichever popup the field holds at click time.
   */
  private PopupWindow popupWindow;

  private String userId;

  /**
   * Becomes true only when the matching permission entry holds operation id 132; it stays false
   * when nothing is stored.
   */
  private boolean hasDeletePermission;

  /**
   * Per-post state keyed by post id and passed to the adapter; this activity itself only ever
   * writes STATE_NOT_KNOW into it.
   */
  private final HashMap<String, Integer> mTextStateList = new HashMap<>();

  private final int STATE_NOT_KNOW = -1;

  /**
   * Defaults to true, like hasThumbUpPermission below; initPermission only clears them, so a
   * missing or empty permission list leaves both true.
   */
  private boolean hasCommentPermission = true;

  private boolean hasThumbUpPermission = true;


  @Override
  public String returnTitle() {
    return "详情";
  }

  @Override
  public ActivityWorkCircleDetailBinding createDataBinding(Bundle savedInstanceState) {
    return DataBindingUtil.setContentView(this, R.layout.activity_work_circle_detail);
  }

  @Override
  public void initPresenter() {
    workCircleDetailPresenter = new WorkCircleDetailPresenter(this);
  }

  @Override
  public void initView() {

  }

  /**
   * Order matters here. The id must be read before getSingleCircle uses it, and the flags must be
   * set before initList, because setPermissions receives their values at that moment and later
   * changes are not forwarded.
   */
  @Override
  public void initData() {
    handleIntent();
    initPermission();
    initList();
    getSingleCircle();
  }


  @Override
  public boolean ifTransparent() {
    return true;
  }

  @Override
  public boolean getFitSystemWindow() {
    return false;
  }

  @Override
  public boolean getStatusBarBlack() {
    return true;
  }

  private void handleIntent() {
    Intent intent = getIntent();
    workCircleId = intent.getStringExtra("workCircleId");
  }

  /**
   * Looks only at entries whose trimmed menuId is 107 and whose trimmed functionId is 60. Within
   * their operations, id 132 enables deletion, while 602025062401 and 602025062402 clear the
   * comment and thumb-up flags; other ids are ignored. An empty string or a null parse result
   * leaves every flag at its default.
   */
  private void initPermission() {
    String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
    String TAG = "WorkCircleDetail";
    Log.e(TAG, "initPermission: "+permissionJson);
    // The anonymous TypeToken subclass keeps the generic List<PermissionsBean> type, so Gson
    // builds typed elements rather than plain maps.
    Type type = new TypeToken<List<PermissionsBean>>() {
    }.getType();
    if (TextUtils.isEmpty(permissionJson)) {
      return;
    }
    List<PermissionsBean> permissionsBeans = new Gson().fromJson(permissionJson, type);
    if (permissionsBeans == null) {
      return;
    }
    for (PermissionsBean permissionsBean : permissionsBeans) {
      if (permissionsBean != null && permissionsBean.getMenuId().trim().equals("107")
              && permissionsBean.getFunctionId().trim().equals("60")) {
        List<PermissionsBean.MenuOprBean> menuOpr = permissionsBean.getMenuOpr();
        for (int i = 0; i < menuOpr.size(); i++) {
          PermissionsBean.MenuOprBean menuOprBean = menuOpr.get(i);
          if (menuOprBean != null) {
            if (menuOprBean.getId().equals("132")) {
              LogUtils.e("permission permission_同事圈","存在删除他人帖子和单条评论的权限");
              hasDeletePermission = true;
            }else if(menuOprBean.getId().equals("602025062401")){
              LogUtils.e("permission permission_同事圈","存在隐藏评论的权限");
              hasCommentPermission = false;
            }else if (menuOprBean.getId().equals("602025062402")){
              LogUtils.e("permission permission_同事圈","存在隐藏点赞的权限");
              hasThumbUpPermission = false;
            }
          }
        }
      }
    }
  }

  /**
   * Registers this activity for item clicks, so the OnCircleItemClickListener methods below
   * receive taps on the post, its avatar, like, comment and delete controls.
   */
  private void initList() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerview.setLayoutManager(linearLayoutManager);
    workCircleAdapter = new WorkCircleAdapter(this, colleagueCircleBeans, mTextStateList, true);
    mBinding.recyclerview.setAdapter(workCircleAdapter);
    workCircleAdapter.setOnCircleItemClickListener(this);
    workCircleAdapter.setPermissions(hasDeletePermission, hasCommentPermission, hasThumbUpPermission);
  }

  private void getSingleCircle() {
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
    params.put("workCircleId", workCircleId);
    HashMap<String, String> hashMap = TokenManager.addTokens(params);
    workCircleDetailPresenter.getSingleCircle(hashMap);
  }

  /**
   * A null result is ignored and the current list stays as it is. Otherwise the list is replaced
   * by this single post, its text state is registered if new, and the whole list is redrawn.
   */
  @Override
  public void getSingleCircleSuccess(ColleagueCircleBean colleagueCircleBeans) {
    if (colleagueCircleBeans != null) {
      this.colleagueCircleBeans.clear();
      this.colleagueCircleBeans.add(colleagueCircleBeans);
      initContentStatus(this.colleagueCircleBeans);
      workCircleAdapter.notifyDataSetChanged();
    }
  }


  /**
   * Chooses the branch by comparing the server message with two literal success texts; any other
   * message changes nothing. Example: with likes [A, status 1] from another user and a like
   * success, no entry matches the current user, so a new entry with status 1 is appended and
   * likeFlag becomes "1". On cancel, every entry with the current user's id is removed and
   * likeFlag becomes "0".
   */
  @Override
  public void likeCircleControlSuccess(BaseBean<Object> objectBaseBean, int pos) {
    String msg = objectBaseBean.getMsg();
    ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(pos);
    List<ColleagueCircleBean.LikeListBean> likeListBeans = colleagueCircleBean.getLikeList();
    if (msg.equals("点赞成功")) {
      // 点赞成功
      if (likeListBeans == null) {
        likeListBeans = new ArrayList<>();
      }
      // 判断自己有没有点过赞
      boolean hasLikeMyself = false;
      ColleagueCircleBean.LikeListBean like = null;
      // Scans the whole list without breaking, so if the current user appears more than once, the
      // last match is the one whose status is set.
      for (ColleagueCircleBean.LikeListBean likeListBean : likeListBeans) {
        if (likeListBean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
          like = likeListBean;
          hasLikeMyself = true;
        }
      }
      // 如果有，修改自己的点赞状态
      if (hasLikeMyself) {
        like.setStatus(1);
      } else {
        // 添加自己的点赞信息
        ColleagueCircleBean.LikeListBean likeListBean = new ColleagueCircleBean.LikeListBean();
        likeListBean.setUserId(UserDataUtil.getPersonaInfoBean().getId());
        likeListBean.setUserName(UserDataUtil.getPersonaInfoBean().getName());
        likeListBean.setStatus(1);
        likeListBeans.add(likeListBean);
        // Needed when the list was created above because the post had none; a fresh list is
        // attached to the post only here.
        colleagueCircleBean.setLikeList(likeListBeans);
      }
      colleagueCircleBean.setLikeFlag("1");
      workCircleAdapter.notifyDataSetChanged();
    } else if (msg.equals("取消点赞成功")) {
      // 取消点赞成功
      // 去掉自己的点赞信息
      if (likeListBeans != null && likeListBeans.size() > 0) {
        Iterator<ColleagueCircleBean.LikeListBean> iterator = likeListBeans.iterator();
        while (iterator.hasNext()) {
          ColleagueCircleBean.LikeListBean likeListBean = iterator.next();
          if (likeListBean.getUserId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
            iterator.remove();
          }
        }
      }

      // Sets the list back even when it is null, so a post without likes stays unchanged.
      colleagueCircleBean.setLikeList(likeListBeans);
      colleagueCircleBean.setLikeFlag("0");
      workCircleAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Appends a locally built comment from the server's id, content and circle id plus the current
   * user's id and name, instead of refetching. Type 2 is a reply and copies the replied-to author
   * from the old comment; type 1 passes null for it, which is read only in the type 2 branch. Only
   * the changed row is notified, with the post as the payload.
   */
  @Override
  public void saveWorkCircleCommentSuccess(SingleCommentBean singleCommentBean, int pos, int commentType,
                                           ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListOldBean) {
    ColleagueCircleBean colleagueCircleBean = colleagueCircleBeans.get(pos);
    List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsListBeans = colleagueCircleBean.getWorkCircleCommentsList();
    if (workCircleCommentsListBeans == null) {
      workCircleCommentsListBeans = new ArrayList<>();
    }
    ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean = new ColleagueCircleBean.WorkCircleCommentsListBean();
    workCircleCommentsListBean.setId(singleCommentBean.getId());
    workCircleCommentsListBean.setContent(singleCommentBean.getContent());
    workCircleCommentsListBean.setWorkcircleId(singleCommentBean.getWorkcircleId());
    workCircleCommentsListBean.setCreateById(UserDataUtil.getPersonaInfoBean().getId());
    workCircleCommentsListBean.setCreateByName(UserDataUtil.getPersonaInfoBean().getName());

    if (commentType == 2) {
      workCircleCommentsListBean.setReplyUserId(workCircleCommentsListOldBean.getCreateById());
      workCircleCommentsListBean.setReplyuserName(workCircleCommentsListOldBean.getCreateByName());
    }
    workCircleCommentsListBeans.add(workCircleCommentsListBean);
    colleagueCircleBean.setWorkCircleCommentsList(workCircleCommentsListBeans);
    workCircleAdapter.notifyItemChanged(pos, colleagueCircleBean);
  }

  /**
   * Removes the post at the echoed position; because this screen holds one post, this leaves the
   * list empty.
   */
  @Override
  public void deleteCircleSuccess(BaseBean<Object> objectBaseBean, int pos) {
    colleagueCircleBeans.remove(pos);
    workCircleAdapter.notifyDataSetChanged();

  }

  /**
   * Adds STATE_NOT_KNOW only for ids not yet in the map, so a reload of the same post keeps any
   * value already stored for it.
   */
  private void initContentStatus(List<ColleagueCircleBean> circleBeans) {
    for (ColleagueCircleBean colleagueCicleBean : circleBeans) {
      String key = colleagueCicleBean.getId();
      if (!mTextStateList.containsKey(key)) {
        mTextStateList.put(key, STATE_NOT_KNOW);
      }
    }
  }

  @Override
  public void headImage(ColleagueCircleBean colleagueCircleBean, int pos) {
    Intent intent = new Intent();
    intent.putExtra("userId", colleagueCircleBean.getCreateBy().getId());
    intent.setClass(this, DepartmentMemberDetailActivity.class);
    startActivity(intent);
  }

  @Override
  public void likeCircle(ColleagueCircleBean colleagueCircleBean, View v, int pos) {
    likeCircleControl(colleagueCircleBean, pos);
  }

  /**
   * Sends the same request for like and unlike; likeCircleControlSuccess learns which one happened
   * from the returned message.
   */
  private void likeCircleControl(ColleagueCircleBean colleagueCircleBean, int pos) {
    HashMap<String, String> params = new HashMap<>();
    params.put("workcircleId", colleagueCircleBean.getId());
    params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
    HashMap<String, String> hashMap = TokenManager.addTokens(params);
    workCircleDetailPresenter.likeCircleControl(hashMap, pos);

  }

  /**
   * Opens a new CommentDialogFragment per tap, and the send listener captures this post and pos.
   * When NoFastClickUtils reports a fast click, the tap is ignored and the dialog stays open.
   */
  @Override
  public void commentCircle(ColleagueCircleBean colleagueCircleBean, int pos) {
    // 评论时文本框弹出
    CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
    commentDialogFragment.show(getSupportFragmentManager(), "commentDialogFragment");
    commentDialogFragment.setOnSendButtonClickListener(content -> {
      if (!NoFastClickUtils.isFastClick()) {
        // 上传服务器
        sendComment(colleagueCircleBean, pos, content);
        commentDialogFragment.dismiss();
      }
    });
  }

  @Override
  public void deleteCircle(ColleagueCircleBean colleagueCircleBean, int pos, View v) {
    // 删除时弹出的提示框
    showDeleteCircleDialog(colleagueCircleBean, pos);
  }

  @Override
  public void playVideo(String url) {
    Intent intent = new Intent(this, VideoPlayActivity.class);
    intent.putExtra("videoUrl", url);
    startActivity(intent);
  }

  /**
   * Confirm asks the presenter to delete and the neutral button only closes; the list changes only
   * later, in deleteCircleSuccess.
   */
  private void showDeleteCircleDialog(ColleagueCircleBean colleagueCircleBean, int pos) {
    AlertDialog alertDialog = new AlertDialog.Builder(this)
            .setMessage("确定要删除该条朋友圈吗？").setPositiveButton("确定", (dialog, which) -> {
              dialog.dismiss();
              deleteCircleDate(colleagueCircleBean, pos);
            })
            .setNeutralButton("取消", (dialog, which) -> {
              dialog.dismiss();
            }).create();
    alertDialog.show();
  }

  /**
   * Sends the post id under the ids key; pos goes along so the success callback knows which entry
   * to remove.
   */
  private void deleteCircleDate(ColleagueCircleBean colleagueCircleBean, int pos) {
    HashMap<String, String> params = new HashMap<>();
    params.put("ids", colleagueCircleBean.getId());
    HashMap<String, String> hashMap = TokenManager.addTokens(params);
    workCircleDetailPresenter.deleteCircle(hashMap, pos);
  }

  @Override
  public void failure() {

  }

  @Override
  public void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int pos) {
  }

  @Override
  public void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int pos) {
    showReplayCommentEditPopup(colleagueCircleBean, workCircleCommentsListBean, pos);
  }

  @Override
  public void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int pos) {

  }

  /**
   * Shows the reply box below the RecyclerView. Empty text keeps the popup open and shows a toast;
   * non-empty text is sent as a reply to the tapped comment, and then the popup is dismissed.
   */
  private void showReplayCommentEditPopup(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int pos) {
    // 展示评论区域
    View replayCommentView = getLayoutInflater().inflate(R.layout.item_circle_comment_edit, null);
    popupWindow = new PopupWindow(this);
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setContentView(replayCommentView);
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    // A background drawable is set so that touches outside the popup can dismiss it, which
    // setOutsideTouchable relies on.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setAnimationStyle(R.style.popwindow_anim);
    popupWindow.showAsDropDown(mBinding.recyclerview);

    EditText etComment = replayCommentView.findViewById(R.id.et_comment);
    TextView tvSend = replayCommentView.findViewById(R.id.tv_send);
    tvSend.setOnClickListener(v -> {
      if (!TextUtils.isEmpty(etComment.getText().toString())) {
        // 回复
        sendReplayComment(colleagueCircleBean, workCircleCommentsListBean, pos, etComment.getText().toString());
        popupWindow.dismiss();
      } else {
        ToastUtils.show("评论不能为空");
      }
    });
  }

  /**
   * The reply request carries the author of the answered comment as replyUserId; commentType 2
   * together with that comment makes saveWorkCircleCommentSuccess record the reply target.
   */
  private void sendReplayComment(ColleagueCircleBean colleagueCircleBean,
                                 ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean,
                                 int pos, String content) {
    HashMap<String, String> params = new HashMap<>();
    params.put("workcircleId", colleagueCircleBean.getId());
    params.put("content", content);
    params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
    params.put("replyUserId", workCircleCommentsListBean.getCreateById());
    HashMap<String, String> hashMap = TokenManager.addTokens(params);
    workCircleDetailPresenter.saveWorkCircleComment(hashMap, pos, 2, workCircleCommentsListBean);
  }

  /**
   * A top-level comment uses commentType 1 and no original comment, so the success callback adds a
   * plain comment.
   */
  private void sendComment(ColleagueCircleBean colleagueCircleBean, int pos, String content) {
    HashMap<String, String> params = new HashMap<>();
    params.put("workcircleId", colleagueCircleBean.getId());
    params.put("content", content);
    params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
    params.put("replyUserId", "");
    HashMap<String, String> hashMap = TokenManager.addTokens(params);
    workCircleDetailPresenter.saveWorkCircleComment(hashMap, pos, 1, null);
  }

}
