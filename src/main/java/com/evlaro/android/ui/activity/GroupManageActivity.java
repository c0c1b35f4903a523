/*
 * Shows and edits one group's management settings. On start, the group id and the master/slave
 * flags come from the intent, and the settings are fetched through GroupManagePresenter.
 * getGroupSettingSuccess stores the reply and has refreshUI copy each value into a field and onto
 * its switch. After that, the switch listeners write 1 or 0 back into the same fields, and Save
 * sends all of them in one update request. The screen also opens the admin and owner-transfer
 * screens, can dismiss the group after a confirmation, and closes itself when GroupMemberActivity
 * reports an owner change over EventBus.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DismissGroupBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupManageBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.databinding.ActivityGroupManageBinding;
import com.evlaro.android.mvp.contract.GroupManageContract;
import com.evlaro.android.mvp.presenter.GroupManagePresenter;
import com.evlaro.android.rongyun.IMManager;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;

/**
 * 功能：群管理
 */
public class GroupManageActivity extends BaseBindingActivity<ActivityGroupManageBinding> implements GroupManageContract.View {

    private static final String TAG = "GroupManageActivity";
    private GroupManagePresenter groupManagePresenter;
    private String targetId;
    /**
     * Comes from the intent; only true makes refreshUI show the set-admins entry.
     */
    private boolean master;
    private boolean slave;
    /**
     * Last settings reply; Save does nothing while this or its nested setting is null, which also
     * means the Integer fields below have not been filled yet.
     */
    private GroupSettingBean groupSettingBean;
    /**
     * These Integer fields start as null, are filled by refreshUI from the reply and then follow
     * their switches; updateGroupSetting sends them as strings, so 1 becomes "1".
     */
    private Integer masterAdd;//群管理员邀请新成员：0 不允许，1 允许
    private Integer requestMaster;//申请群管理：0 不允许，1 允许
    private Integer masterUpdateGroupName;//群管理员修改群名称：0 不允许，1 允许
    private Integer masterCallAll;//群管理员发起全体消息：0 不允许，1 允许
    private Integer enableNewMemberQHistory;//允许新成员查看历史消息：0 不允许，1 允许
    private Integer securityModel;  //入群免验证：0 不允许，1 允许
    private Integer groupBlock; //全群禁言：0 不禁言，1 禁言
    /**
     * msgDenie has no switch on this screen: it is only loaded in refreshUI and sent back
     * unchanged on save.
     */
    private Integer msgDenie;//禁止私聊设置


    /**
     * 初始化视图绑定对象，不能为null
     *
     * @param savedInstanceState
     */
    @Override
    public ActivityGroupManageBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_manage);
    }

    /**
     * 初始化P方法
     */
    @Override
    public void initPresenter() {
        groupManagePresenter = new GroupManagePresenter(this);
    }

    /**
     * 初始化控件方法
     */
    @Override
    public void initView() {
        //群管理员邀请新成员
        mBinding.switchButtonMasterAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listeners also fire when refreshUI calls setChecked, which writes back the same
            // value that was just loaded.
            masterAdd = isChecked ? 1 : 0;
        });
        //申请群管理
        mBinding.switchButtonRequestMaster.setOnCheckedChangeListener((buttonView, isChecked) -> {
            requestMaster = isChecked ? 1 : 0;
        });
        //群管理员修改群名称
        mBinding.switchButtonMasterUpdateGroupName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            masterUpdateGroupName = isChecked ? 1 : 0;
        });
        //群管理员可以艾特所有人
        mBinding.switchButtonMasterCallAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            masterCallAll = isChecked ? 1 : 0;
        });
        //允许新成员查看历史消息
        mBinding.switchButtonReviewRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableNewMemberQHistory = isChecked ? 1 : 0;
        });
        //入群免验证
        mBinding.switchButtonSecurityModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            securityModel = isChecked ? 1 : 0;
        });
        //群禁言
        mBinding.switchButtonShutUp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            groupBlock = isChecked ? 1 : 0;
        });
        //返回
        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        //设置管理员
        mBinding.llSetManage.setOnClickListener(view -> {
            // GroupManageMemberActivity reads the group id from the targetId extra.
            Intent intent = new Intent(GroupManageActivity.this, GroupManageMemberActivity.class);
            intent.putExtra("targetId", targetId);
            startActivity(intent);
        });
        //切换群主
        mBinding.llChangeMaster.setOnClickListener(view -> {
            // GroupMemberActivity reads these extras; when it later posts
            // CHANGE_GROUP_MASTER_SUCCESS, handleEvent closes this screen.
            Intent intent = new Intent(GroupManageActivity.this, GroupMemberActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("containMaster", 0);
            intent.putExtra("containSalve", 1);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        //解散群聊
        mBinding.llGroupManagerDissolve.setOnClickListener(view -> {
            dismissGroupDialog();
        });
        //保存
        mBinding.tvSave.setOnClickListener(view -> {
            // Repeated taps inside the fast-click window are dropped, so one tap sends one update
            // request.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // A loaded setting is required, because before that the null fields would be sent as
            // the string "null".
            if (groupSettingBean == null || groupSettingBean.getGroupSetting() == null) {
                return;
            }
            updateGroupSetting();
        });
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        // Registration lets handleEvent receive events; getGroupSetting needs initPresenter to
        // have created groupManagePresenter already.
        EventBus.getDefault().register(this);
        handleIntent();
        getGroupSetting();
    }

    /**
     * 获取intent的值
     */
    private void handleIntent() {
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        master = intent.getBooleanExtra("master", false);
        slave = intent.getBooleanExtra("slave", false);
    }

    /**
     * 获取群组设置
     */
    private void getGroupSetting() {
        // The progress shown here is hidden by either getGroupSettingSuccess or failure.
        NetworkProgressUtil.showProgress(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        // userInfoId is added only when the cached user info exists; otherwise the request carries
        // just the group id.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        }
        // The map returned by TokenManager.addTokens, not the original map, is what the presenter
        // sends.
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManagePresenter.getGroupSetting(objectObjectHashMap);
    }

    /**
     * 更新群组设置
     */
    private void updateGroupSetting() {
        HashMap<String, String> map = new HashMap<>();
        // Unlike getGroupSetting, this reads the user id without a null check, so it expects the
        // user info to be cached.
        map.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("groupsId", targetId);
        map.put("msgDenie", msgDenie + "");
        map.put("groupBlock", groupBlock + "");
        map.put("masterAdd", masterAdd + "");
        map.put("requestMaster", requestMaster + "");
        map.put("masterUpdateGroupName", masterUpdateGroupName + "");
        map.put("masterCallAll", masterCallAll + "");
        // The server key is spelled enableNewmemberQhistory, which differs from the field name.
        map.put("enableNewmemberQhistory", enableNewMemberQHistory + "");
        map.put("securityModel", securityModel + "");

        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManagePresenter.updateGroupSetting(objectObjectHashMap);
    }

    /**
     * 失败的方法
     */
    @Override
    public void failure() {
        // Only hides the progress; the switches and fields keep their current values.
        NetworkProgressUtil.dismissProgress();
    }

    /**
     * 获取群设置成功
     *
     * @param groupSettingBean
     */
    @Override
    public void getGroupSettingSuccess(GroupSettingBean groupSettingBean) {
        NetworkProgressUtil.dismissProgress();
        this.groupSettingBean = groupSettingBean;
        // refreshUI runs even for a null reply, so the admin-entry visibility is set in every
        // case.
        refreshUI();
    }

    /**
     * 更新UI
     */
    private void refreshUI() {
        //群主才显示设置管理员入口
        if (master) {
            mBinding.llSetManage.setVisibility(View.VISIBLE);
        } else {
            mBinding.llSetManage.setVisibility(View.GONE);
        }

        // With no setting data, the switches keep their layout defaults and the fields stay null.
        if (groupSettingBean == null || groupSettingBean.getGroupSetting() == null) {
            return;
        }
        GroupSettingBean.GroupSettingDTO groupSettingBeanGroupSetting = groupSettingBean.getGroupSetting();
        masterAdd = groupSettingBeanGroupSetting.getMasterAdd();
        requestMaster = groupSettingBeanGroupSetting.getRequestMaster();
        masterUpdateGroupName = groupSettingBeanGroupSetting.getMasterUpdateGroupName();
        masterCallAll = groupSettingBeanGroupSetting.getMasterCallAll();
        enableNewMemberQHistory = groupSettingBeanGroupSetting.getEnableNewmemberQhistory();
        securityModel = groupSettingBeanGroupSetting.getSecurityModel();
        groupBlock = groupSettingBeanGroupSetting.getGroupBlock();
        msgDenie = groupSettingBeanGroupSetting.getMsgDenie();

        //赋值
        mBinding.switchButtonMasterAdd.setChecked(masterAdd == 1);
        // Only the value 1 checks a switch, e.g. masterAdd 1 gives checked and 0 gives unchecked.
        mBinding.switchButtonRequestMaster.setChecked(requestMaster == 1);
        mBinding.switchButtonMasterUpdateGroupName.setChecked(masterUpdateGroupName == 1);
        mBinding.switchButtonMasterCallAll.setChecked(masterCallAll == 1);
        mBinding.switchButtonReviewRecord.setChecked(enableNewMemberQHistory == 1);
        mBinding.switchButtonSecurityModel.setChecked(securityModel == 1);
        mBinding.switchButtonShutUp.setChecked(groupBlock == 1 ? true : false);
    }


    /**
     * 更新群设置
     *
     * @param groupManageBean
     */
    @Override
    public void updateGroupSettingSuccess(GroupManageBean groupManageBean) {
        // A null reply leaves the screen open with no message.
        if (groupManageBean != null) {
            ToastUtils.show("设置成功");
            finish();
        }
    }

    /**
     * 解散群组
     */
    private void dismissGroupDialog() {
        // Cancel sits in the neutral button slot; only the positive button goes on to
        // dismissGroup.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("确定解散群组吗")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    dismissGroup();
                })
                .setNeutralButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        alertDialog.show();
    }

    /**
     * 解散群组
     */
    private void dismissGroup() {
        // The dismiss call uses the keys groupId and userId, unlike the groupsId key of the
        // settings calls, and reads the user id without a null check.
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", targetId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManagePresenter.dismissGroup(objectObjectHashMap);
    }

    /**
     * 群解散成功
     */
    @Override
    public void dismissGroupSuccess(DismissGroupBean dismissGroupBean) {
        //清除本地会话和消息
        IMManager.getInstance().clearConversationAndMessage(targetId, Conversation.ConversationType.GROUP);
        //通知群已解散
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.DISMISS_GROUP_SUCCESS));
        // First the local group conversation and its messages are cleared, then
        // DISMISS_GROUP_SUCCESS is posted with this activity as its source, and only then does the
        // screen close.
        finish();
    }


    /**
     * 点击物理按键
     */
    @Override
    public void onBackPressed() {
        // Closes directly without calling super.onBackPressed().
        finish();
    }

    /**
     * 是否继续处理返回事件
     */
    @Override
    public boolean handleBack() {
        return false;
    }

    /**
     * 返回标题
     */
    @Override
    public String returnTitle() {
        return "群组管理";
    }

    /**
     * 处理事件
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(EventBean eventBean) {
        // Only events whose source activity is a GroupMemberActivity are handled; all others are
        // ignored, including this screen's own dismiss event.
        if (!(eventBean.getActivity() instanceof GroupMemberActivity)) {
            return;
        }
        // Statuses are compared by their getStatus() values.
        if (eventBean.getActionStatus().getStatus() == EventBean.ActionStatus.CHANGE_GROUP_MASTER_SUCCESS.getStatus()) {
            finish();
        }
    }

}
