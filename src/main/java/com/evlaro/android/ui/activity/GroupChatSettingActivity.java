/*
 * Runs the group chat settings screen: it shows the group's name, type, QR code, notice and
 * members, and turns the user's taps into IM client calls or presenter requests. Group data
 * arrives through the launching intent, and the member list comes from the presenter, which calls
 * back into the View methods such as queryGroupUsersSuccess. The loaded member list sets the
 * master and slave flags, which gate the notice editor, group management and member removal.
 * Adding and removing members, renaming and quitting all go through the presenter, and each
 * success callback either reloads the members or finishes the screen. EventBus events from other
 * screens trigger a member reload or close this screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupQuitUsersBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UpdateGroupsInfoBean;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.databinding.ActivityGroupChatSettingBinding;
import com.evlaro.android.mvp.contract.GroupChatSettingContract;
import com.evlaro.android.mvp.presenter.GroupChatSettingPresenter;
import com.evlaro.android.rongyun.IMManager;
import com.evlaro.android.ui.adapter.GroupMemberAdapter;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GroupChatSettingActivity extends BaseBindingActivity<ActivityGroupChatSettingBinding>

        implements GroupChatSettingContract.View{

    private static final String TAG ="GroupChatSetting" ;
    /**
     * Shared by reference with GroupMemberAdapter, so queryGroupUsersSuccess refills this same
     * list in place and then only has to notify the adapter.
     */
    private ArrayList<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = new ArrayList<>();
    private GroupMemberAdapter groupMemberAdapter;
    private String typeName;
    private String targetId;
    private String title;
    private GroupSettingBean groupSettingBean;
    /**
     * Null until the first non-empty member query returns; the notice click handler reads null as
     * still loading.
     */
    private Boolean master ,slave;
    /**
     * Cached from the IM client in getConversationDetail; nothing else in this class reads it.
     */
    private Conversation conversation;
    private GroupBean groupInfo;
    private GroupBean.GroupNotice groupNotice;
    /**
     * Built again each time the rename dialog opens, so the click handlers close over the current
     * instance.
     */
    private CustomDialog dialogGroupName;
    private GroupChatSettingPresenter groupChatSettingPresenter;



    @Override
    public ActivityGroupChatSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_chat_setting);
    }

    @Override
    public void initPresenter() {
        groupChatSettingPresenter = new GroupChatSettingPresenter(this);
    }

    @Override
    public void initView() {
        //群成员
        mBinding.rlGroupMember.setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("containMaster", 1);
            intent.putExtra("containSalve", 1);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        //群聊记录
        mBinding.llReviewMessageRecord.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            intent1.setClass(this, ChatMessageRecordActivity.class);
            intent1.putExtra("ConversationType", typeName);
            intent1.putExtra("targetId", targetId);
            intent1.putExtra("title", title);
            startActivity(intent1);
        });
        //消息免打扰
        mBinding.switchButtonMessageControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e(TAG, "onCheckedChanged: " + isChecked);
            if (isChecked) {
                messageNotifySetting(false);
            } else {
                messageNotifySetting(true);
            }
        });
        //消息置顶
        mBinding.switchButtonMessageTop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.e(TAG, "onCheckedChanged: " + isChecked);
            if (isChecked) {
                messageTopSetting(true);

            } else {
                messageTopSetting(false);
            }
        });
        //清空聊天记录
        mBinding.llClearRecord.setOnClickListener(v -> showClearChatRecordDialog());
        //群公告
        mBinding.rlGroupNotice.setOnClickListener(v -> {

            // Both flags are filled together in queryGroupUsersSuccess, so a null flag means the
            // member list has not loaded yet.
            if (master != null && slave != null) {
                // Opens the notice detail when a notice with text exists or the user is master or
                // slave; anyone else sees a toast when there is no notice text.
                if (groupNotice != null && (!TextUtils.isEmpty(groupNotice.getNoticeContent())) || (master) || slave) {
                    Intent intent = new Intent(this, GroupNoticeDetailActivity.class);
                    intent.putExtra("groupInfo", groupInfo);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("ConversationType", typeName);
                    // The notice screen gets one combined flag, so it cannot tell a master from a
                    // slave.
                    intent.putExtra("masterOrSalve", master || slave);
                    startActivity(intent);
                } else {
                    ToastUtils.show("只有群主或群管理员才可以修改群公告");
                }
            } else {
                ToastUtils.show("数据加载中...");
            }

        });
        //群管理
        mBinding.llGroupManage.setOnClickListener(v -> {
            // Passes the raw Boolean flags, which are null if the member list has not loaded yet.
            Intent intent = new Intent(this, GroupManageActivity.class);
            intent.putExtra("groupSettingBean",  groupSettingBean);
            intent.putExtra("targetId", targetId);
            intent.putExtra("master", master);
            intent.putExtra("slave", slave);
            startActivity(intent);
        });
        mBinding.tvGroupName.setOnClickListener(v -> {
            // Prefills the rename dialog with the name from the intent's groupInfo; the dialog
            // shows the current name, not any newer one.
            showEditGroupNameDialog(groupInfo.getGroupName());
        });
        //群二维码
        mBinding.llGroupPictureCode.setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupChatQrcodeActivity.class);
            intent.putExtra("groupInfo", groupInfo);
            intent.putExtra("groupUserDetailList", groupUserDetailList);
            startActivity(intent);
        });
        mBinding.ivAddMember.setOnClickListener(v -> {
            // Started without a result request; chosen members are added when a
            // GroupSettingAddMemberEvent reaches onResponseEvent.
            Intent intent = new Intent(this, ChooseChatMemberActivity.class);
            intent.putExtra("chooseMemberStatus", 500);
            startActivity(intent);
        });
        mBinding.ivDeleteMember.setOnClickListener(v -> {

            // Builds the list of removable members for the cancel screen and leaves out the entry
            // whose remarks equal "M".
            ArrayList<SwitchMessageBean> hasChooseMemberList = new ArrayList<>();
            for (GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO : groupUserDetailList) {
                GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo = groupUserDetailListDTO.getUserInfo();
                String remarks = userInfo.getRemarks();

                //标记群主
                if (!TextUtils.isEmpty(remarks) && "M".equals(remarks)) {
                    // Saved in a field so onActivityResult can put this member back at the front
                    // of the returned list.
                    masterUserDetailBean = groupUserDetailListDTO;
                    continue;
                }
                hasChooseMemberList.add(new SwitchMessageBean(userInfo.getId(), userInfo.getName(), userInfo.getPhoto()));
            }
            Intent intent1 = new Intent();
            intent1.putExtra("hasChooseMemberList", hasChooseMemberList);
            intent1.setClass(this, GroupCancelMemberActivity.class);
            // Request code 1001 is matched in onActivityResult together with result code 2000.
            startActivityForResult(intent1, 1001);
        });
        //退出群聊
        mBinding.tvQuitGroupChat.setOnClickListener(v -> showQuitGroupDialog());
    }


    @Override
    public void initData() {

        // Registers only once, so a repeated initData call adds no second subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run first, because every later step reads targetId or groupInfo from the intent.
        handleIntent();
        // The adapter has to exist before the member query returns, since queryGroupUsersSuccess
        // calls notifyDataSetChanged on it.
        initList();
        getConversationDetail();
        refreshData();
        getGroupUsersMessage();

    }

    /**
     * Each extra is read once here. refreshData dereferences groupInfo, so the caller must pass
     * it, while groupSettingBean is only forwarded to group management.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        title = intent.getStringExtra("title");
        groupInfo = (GroupBean) intent.getSerializableExtra("groupInfo");
        groupSettingBean = (GroupSettingBean) intent.getSerializableExtra("groupSettingBean");
    }

    private void initList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //水平方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        // The adapter holds the field list itself, not a copy, so later clear and addAll calls
        // show up on notifyDataSetChanged.
        groupMemberAdapter = new GroupMemberAdapter(this, groupUserDetailList);
        mBinding.recyclerview.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnMemberClickListener(groupUserDetailListDTO -> {
            Intent intent = new Intent(this, DepartmentMemberDetailActivity.class);
            intent.putExtra("userId", groupUserDetailListDTO.getId());
            startActivity(intent);
        });
    }

    /**
     * Fills the header from the intent's GroupBean only; no network data is involved.
     */
    private void refreshData() {

        mBinding.tvGroupName.setText(groupInfo.getGroupName());

        Integer type = groupInfo.getType();
        // Type 0 shows the internal-group label and description, and type 3 shows the
        // ordinary-group label with the description hidden; any other type leaves the layout
        // defaults.
        if (type == 0) {
            mBinding.llGroupTypeDesc.setVisibility(View.VISIBLE);
            mBinding.tvGroupType.setText("内部群");
            mBinding.tvGroupTypeDesc.setText("内部群仅限内部人员进入，人员离职自动退群，安全放心");
        } else if (type == 3) {
            mBinding.tvGroupType.setText("普通群");
            mBinding.tvGroupTypeDesc.setVisibility(View.GONE);
        }

        String groupQrcode = groupInfo.getGroupQrcode();
        // The QR image loads only when a URL is present, so an empty value keeps the placeholder
        // view.
        if (!TextUtils.isEmpty(groupQrcode)) {
            Glide.with(this).load(groupQrcode).into(mBinding.ivGroupPictureCode);
        }

        groupNotice = groupInfo.getGroupNotice();
        if (groupNotice != null) {
            mBinding.tvNoticeContent.setText(groupNotice.getNoticeContent());
            // A notice object with empty content still shows the "no notice" text, while a missing
            // notice object leaves the view unchanged.
            if (TextUtils.isEmpty(groupNotice.getNoticeContent())) {
                mBinding.tvNoticeContent.setText("暂无群公告");
            }
        }


    }


    /**
     * 获取群成员
     */
    private void getGroupUsersMessage() {

        // Sends the group id and the current user's id, with tokens added by TokenManager; the
        // reply comes back through queryGroupUsersSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", targetId);
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> tokens = TokenManager.addTokens(params);
        groupChatSettingPresenter.queryGroupUsers(tokens);
    }

    /**
     * 消息设置置顶
     *
     * @param isChecked
     */
    private void messageTopSetting(boolean isChecked) {

        // Pins or unpins the GROUP conversation for targetId; errors are ignored, so the switch
        // can differ from the real state after a failure.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, targetId, isChecked, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isChecked) {
                    LogUtils.e(TAG, "messageTopSetting 消息置顶");
                } else {
                    LogUtils.e(TAG, "messageTopSetting 消息取消置顶");
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //设置消息通知状态
    private void messageNotifySetting(boolean isChecked) {
        // true maps to NOTIFY and false to DO_NOT_DISTURB; an error is dropped without resetting
        // the switch.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, isChecked ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (isChecked) {
                    Log.e(TAG, "messageNotifySetting: 允许通知");
                } else {
                    Log.e(TAG, "messageNotifySetting: 免打扰");
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }

        });
    }

    //会话详情
    private void getConversationDetail() {
        // Reads the local conversation to set both switches to the stored pin and notification
        // state.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // With no stored conversation, both switches keep their layout defaults.
                if (conversation == null) {
                    return;
                }
                GroupChatSettingActivity.this.conversation = conversation;
                Conversation.ConversationNotificationStatus notificationStatus = conversation.getNotificationStatus();
                boolean top = conversation.isTop();
                if (top) {
                    mBinding.switchButtonMessageTop.setChecked(true);
                } else {
                    mBinding.switchButtonMessageTop.setChecked(false);
                }
                //判断免打扰已经关闭
                if (notificationStatus.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue()) {
                    mBinding.switchButtonMessageControl.setChecked(false);
                } else {
                    mBinding.switchButtonMessageControl.setChecked(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 清空聊天记录
     */
    private void showClearChatRecordDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定清空聊天记录吗")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    // Clears local messages first with no callback, then asks the server to clean
                    // history; the success toast depends only on the remote call.
                    RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, targetId, null);
                    RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, targetId, 0, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.show("清空聊天记录成功!");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                })
                .setNeutralButton("取消", (dialog12, which) -> dialog12.dismiss())
                .create().show();
    }

    private void showEditGroupNameDialog(String groupName) {

        // The dialog's size, style and layout come from resources; tapping outside or pressing
        // back closes it without renaming.
        dialogGroupName = new CustomDialog.Builder(this)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true)
                .cancelAble(true)
                .view(R.layout.dialog_group_name)
                .build();
        View view = dialogGroupName.getContentView();
        EditText etGroupName = view.findViewById(R.id.et_group_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        etGroupName.setText(groupName);
        dialogGroupName.show();

        tvConfirm.setOnClickListener(v -> {
            // The dialog closes before the input is checked, so an empty name closes it and only
            // shows a toast.
            dialogGroupName.dismiss();
            String groupNameInput = etGroupName.getText().toString();
            if (TextUtils.isEmpty(groupNameInput)) {
                ToastUtils.show("群组名称不能为空");
                return;
            }
            // The Handler binds to the looper of the click thread, so editGroupName runs on the
            // main thread 500 ms after the tap.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editGroupName(groupNameInput);

                }
            }, 500);

        });
        tvCancel.setOnClickListener(v -> {
            dialogGroupName.dismiss();
        });
    }

    /**
     * 修改群名称
     *
     * @param groupName
     */
    private void editGroupName(String groupName) {

        // The limit counts Java chars, so "Project Alpha" (13 chars) is refused with a toast and
        // no request is sent.
        if (groupName.length() > 10) {
            ToastUtils.show("群名称不能超过10个字");
            return;
        }

        // The rename request uses groupsId and groupsName keys, unlike the id and userArray keys
        // used by the membership calls.
        HashMap<String, String> params = new HashMap<>();
        params.put("groupsId", targetId);
        params.put("groupsName", groupName);
        params.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> tokens = TokenManager.addTokens(params);
        groupChatSettingPresenter.updateGroupsInfo(tokens);


    }


    @Override
    public void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean) {
        // A null reply, or one with an empty list, leaves the old members, flags and views as they
        // were.
        if (groupUserDetailBean == null) {
            return;
        }

        if (groupUserDetailBean.getGroupUserDetailList().size() > 0) {
            // Clearing and refilling keeps the same list object that the adapter holds.
            groupUserDetailList.clear();
            groupUserDetailList.addAll(groupUserDetailBean.getGroupUserDetailList());

            master = groupUserDetailBean.isMaster();
            slave = groupUserDetailBean.isSlave();
            String num = groupUserDetailBean.getGroupUserDetailList().size() + "";
            mBinding.tvGroupMemberCount.setText(num);

            // Only a master or slave sees the group management row and the remove-member button.
            if (master || slave) {
                mBinding.llGroupManage.setVisibility(View.VISIBLE);
                mBinding.ivDeleteMember.setVisibility(View.VISIBLE);
            } else {
                mBinding.llGroupManage.setVisibility(View.GONE);
                mBinding.ivDeleteMember.setVisibility(View.GONE);
            }
            groupMemberAdapter.notifyDataSetChanged();
            //传递的是群名称+群成员数量
            String num2 = "";
            if (groupUserDetailBean.getGroupUserDetailList().size() != 0) {
                num2 = "(" + groupUserDetailBean.getGroupUserDetailList().size() + ")";
            }
            // Tells other screens the title text, built from the first member's group name plus
            // the count; a group "Team" with 5 members sends "Team(5)".
            EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.QUERY_NUMBER_COUNT_SUCCESS, groupUserDetailBean.getGroupUserDetailList().get(0).getGroups().getGroupName() + num2));

        }
    }

    @Override
    public void updateGroupsInfoSuccess(UpdateGroupsInfoBean updateGroupsInfoBean) {

        // Shows the name from the server reply, then posts it on the bus and closes this screen.
        mBinding.tvGroupName.setText(updateGroupsInfoBean.getGroupName());
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.EDIT_GROUP_NAME_SUCCESS, updateGroupsInfoBean.getGroupName()));

        finish();

    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "群组设置";
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeEvent(EventBean eventBean) {

        // Closes this screen when a notice is saved, the group is dismissed, or ownership is
        // changed, but only when the event came from the matching screen.
        if (eventBean.getActivity() instanceof GroupNoticeDetailActivity && eventBean.getActionStatus().getStatus() == EventBean.ActionStatus.NOTICE_SUCCESS.getStatus()) {
            finish();
        }

        if (eventBean.getActivity() instanceof GroupManageActivity && eventBean.getActionStatus().getStatus() == EventBean.ActionStatus.DISMISS_GROUP_SUCCESS.getStatus()) {
            finish();
        }

        if (eventBean.getActivity() instanceof GroupMemberActivity && eventBean.getActionStatus().getStatus() == EventBean.ActionStatus.CHANGE_GROUP_MASTER_SUCCESS.getStatus()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object event) {
        // Only a non-empty selection goes on to addGroupMember.
        if (event instanceof GroupSettingAddMemberEvent) {
            ArrayList<SwitchMessageBean> hasChooseMemberList = ((GroupSettingAddMemberEvent) event).getHasChooseMemberList();
            if (hasChooseMemberList != null && hasChooseMemberList.size() > 0) {
                addGroupMember(hasChooseMemberList);
            }

        }

        // Every EventBean also reaches this Object subscriber, besides onNoticeEvent.
        if (event != null && event instanceof EventBean) {

            EventBean eventBean = (EventBean) event;
            // Reloads members only when the member-change event names this group's id; events for
            // other groups are ignored.
            if (eventBean.getActionStatus().getStatus() == EventBean.ActionStatus.NOTIFY_GROUP_MEMBER_CHANGE.getStatus() && eventBean.getContentMessage().equals(targetId)) {
                /**
                 * 加群通知，刷新群成员
                 *
                 */
                getGroupUsersMessage();
            }
        }

    }

    /**
     * Changes the caller's list in place, removing anyone already in groupUserDetailList, then
     * sends one join request for the rest.
     */
    private void addGroupMember(ArrayList<SwitchMessageBean> hasChooseMemberList) {

        //剔除已经是群成员的人员

        for (GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO : groupUserDetailList) {
            Iterator<SwitchMessageBean> iterator = hasChooseMemberList.iterator();
            while (iterator.hasNext()) {
                SwitchMessageBean next = iterator.next();
                // Matches by user id. If the chosen list is A, B, C and B is already a member,
                // then A and C are left.
                if (next.getId().equals(groupUserDetailListDTO.getUserInfo().getId())) {
                    iterator.remove();
                }
            }

        }

        //判断是否有未添加的群成员
        if (hasChooseMemberList.size() > 0) {
            String chooseId = "";
            for (SwitchMessageBean chooseMembers : hasChooseMemberList) {
                // Builds a comma list with a trailing comma, so A and C give "A,C," before the
                // trim.
                chooseId =chooseId + chooseMembers.getId() + ",";
            }
            // Safe to cut one char, because the list is non-empty, so the string ends in a comma;
            // "A,C," becomes "A,C".
            chooseId = chooseId.substring(0, chooseId.length() - 1);
            HashMap<String, String> params = new HashMap<>();
            params.put("userArray", chooseId);
            params.put("id", targetId);
            params.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
            HashMap<String, String> tokens = TokenManager.addTokens(params);
            groupChatSettingPresenter.joinGroups(tokens);
        }

    }

    @Override
    public void joinGroupsSuccess(JoinGroupBean joinGroupBean) {

        // Reloads the member list from the server instead of adding the new members locally.
        getGroupUsersMessage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the cancel screen returns result code 2000; any other result skips
        // removal.
        if (requestCode == 1001 && resultCode == 2000) {
            ArrayList<SwitchMessageBean> remainMemberList = (ArrayList<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
            if (masterUserDetailBean != null) {
                GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo = masterUserDetailBean.getUserInfo();
                //群主移动到第一个
                remainMemberList.add(0, new SwitchMessageBean(userInfo.getId(), userInfo.getName(), userInfo.getPhoto()));
            }

            //筛选出需要删除的群成员

            ArrayList<GroupUserDetailBean.GroupUserDetailListDTO> cancelMemberList = new ArrayList<>();

            // Starts from every current member and removes those being kept, so what remains is
            // the set to remove.
            cancelMemberList.addAll(groupUserDetailList);

            Iterator<GroupUserDetailBean.GroupUserDetailListDTO> iterator1 = cancelMemberList.iterator();
            while (iterator1.hasNext()) {
                GroupUserDetailBean.GroupUserDetailListDTO cancelMember = iterator1.next();
                // The "M" member is never put in the removal set, whatever the cancel screen
                // returned.
                if ("M".equals(cancelMember.getUserInfo().getRemarks())) {
                    iterator1.remove();
                    continue;
                }
                for (SwitchMessageBean remainMember : remainMemberList) {
                    // For members A(M), B, C, D with only B kept, this leaves C and D, which
                    // become "C,D".
                    if (remainMember.getId().equals(cancelMember.getUserInfo().getId())) {
                        iterator1.remove();
                        break;
                    }
                }
            }

            StringBuilder chooseId = new StringBuilder();
            for (GroupUserDetailBean.GroupUserDetailListDTO cancelMember : cancelMemberList) {
                chooseId.append(cancelMember.getUserInfo().getId()).append(",");
            }
            // If every member was kept, no request is sent.
            if (chooseId.length() == 0) {
                return;
            }
            chooseId = new StringBuilder(chooseId.substring(0, chooseId.length() - 1));
            quitGroup(chooseId.toString());

        }

    }

    /**
     * Set only by the remove-member click handler and read in onActivityResult; it keeps the last
     * "M" member found, or null if none has been found.
     */
    private GroupUserDetailBean.GroupUserDetailListDTO masterUserDetailBean;


    /**
     * 剔除群成员
     *
     * @param userId
     */
    private void quitGroup(String userId) {
        // Sends the comma-separated ids to remove; on success, groupQuitUsersSuccess reloads the
        // member list.
        HashMap<String, String> params = new HashMap<>();
        params.put("userArray", userId);
        params.put("id", targetId);
        params.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> tokens = TokenManager.addTokens(params);
        groupChatSettingPresenter.groupQuitUsers(tokens);

    }

    @Override
    public void groupQuitUsersSuccess(GroupQuitUsersBean groupQuitUsers) {

        ToastUtils.show("删除成功");
        getGroupUsersMessage();
    }

    private void showQuitGroupDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否退出群组")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    selfQuitGroup();
                })
                .setNeutralButton("取消", (dialog12, which) -> dialog12.dismiss())
                .create().show();
    }

    private void selfQuitGroup() {

        // The same user id fills userArray and currentUserId, and quitGroup "yes" marks this as
        // leaving rather than removing others.
        HashMap<String, String> params = new HashMap<>();
        params.put("userArray", UserDataUtil.getPersonaInfoBean().getId());
        params.put("id", targetId);
        params.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("quitGroup", "yes");
        HashMap<String, String> tokens = TokenManager.addTokens(params);
        groupChatSettingPresenter.selfQuitGroup(tokens);

    }

    @Override
    public void selfQuitGroupSuccess(GroupQuitUsersBean groupQuitUsers) {
        //清空收发的消息还有会话记录
        IMManager.getInstance().clearConversationAndMessage(targetId, Conversation.ConversationType.GROUP);
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.QUIT_GROUP_SUCCESS));
        finish();
    }
}
