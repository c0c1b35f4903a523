/*
 * Shows the chat screen for one conversation, either a group or one-to-one chat, chosen from the
 * launch intent extras. initData reads the intent, asks for watermark settings, installs
 * MyConversationFragment, hooks @-mention input and, after one second, reports a chat visit. Every
 * server request goes through the presenter, and its answer comes back through one of the contract
 * callbacks below, which update the title, the settings button, the stored role flags and the
 * watermark. For groups the calls chain in this order: group setting, then member list, then role
 * check. EventBus events from other screens rename the title, reload group info or close the
 * screen.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CheckApproveResultBean;
import com.evlaro.android.bean.CheckMasterBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityMyConversationBinding;
import com.evlaro.android.mvp.contract.MyConversationContract;
import com.evlaro.android.mvp.presenter.MyConversationPresenter;
import com.evlaro.android.rongyun.IMManager;
import com.evlaro.android.ui.fragment.MyConversationFragment;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.mention.IMentionedInputListener;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;

public class MyConversationActivity extends BaseBindingActivity<ActivityMyConversationBinding> implements MyConversationContract.View {
    private static final String TAG = "MyConversationActivity";

    /**
     * Created in initPresenter; every request below is sent through it.
     */
    private MyConversationPresenter myConversationPresenter;
    //会话的类型
    private String typeName;
    //会话的targetId
    private String targetId;
    //会话标题
    private String title;
    /**
     * Always a MyConversationFragment, set in initChatFragment; its input box is read in
     * onActivityResult and onDestroy.
     */
    private ConversationFragment conversationFragment;

    /**
     * Null until getGroupSettingSuccess runs; a null answer there means the group was dissolved.
     * Passed on to the group settings screen.
     */
    private GroupSettingBean groupSettingBean;

    /**
     * Filled from the role check result and forwarded to the mention picker.
     */
    private boolean isMasterOrSalve;

    /**
     * Stays true unless the group setting's masterCallAll is something other than 1.
     */
    private boolean onlyMasterCall = true;

    /**
     * First element of the group info answer; the settings click does nothing while it is null,
     * and group renames write into it.
     */
    private GroupBean groupBean;

    //对方客户端是否是最新版本
    public Boolean isNewestVersion;

    /**
     * Null until the version check answers, then the server URL with "?assigneeId=" and targetId
     * appended.
     */
    private String approvalListUrl;

    /**
     * Becomes true once showSendSuccessDialog runs; after that the delayed chat report is skipped
     * and back opens MainActivity.
     */
    private Boolean isWpsShare = false;

    @Override
    public ActivityMyConversationBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_my_conversation);
    }

    public String getApprovalListUrl() {
        return approvalListUrl;
    }

    @Override
    public void initPresenter() {
        myConversationPresenter = new MyConversationPresenter(this);
    }

    @Override
    public void initView() {
        // NoFastClickUtils drops repeated taps. Group chats use request code 1002 and one-to-one
        // chats use 1003; onActivityResult acts on neither.
        mBinding.llChatSetting.setOnClickListener(view -> {
            if (!NoFastClickUtils.isFastClick()) {
                Intent intent = new Intent();
                if (typeName.equals("group")) {
                    if (groupBean == null) return;
                    intent.putExtra("groupInfo", groupBean);
                    intent.setClass(MyConversationActivity.this, GroupChatSettingActivity.class);
                    intent.putExtra("ConversationType", typeName);
                    intent.putExtra("targetId", targetId);
                    // Passes the title as currently shown, which for groups may already carry the
                    // "(count)" suffix.
                    intent.putExtra("title",mBinding.tvTitle.getText().toString());
                    intent.putExtra("groupSettingBean", groupSettingBean);
                    startActivityForResult(intent, 1002);
                } else {
                    intent.setClass(MyConversationActivity.this, SingleChatSettingActivity.class);
                    intent.putExtra("ConversationType", typeName);
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("title",mBinding.tvTitle.getText().toString());
                    startActivityForResult(intent, 1003);
                }
            }
        });

        // After a share, back goes to MainActivity instead of returning to the previous screen.
        mBinding.ivBack.setOnClickListener(view -> {
            if (isWpsShare) {
                MainActivity.startActivity(this);
                finish();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // handleIntent has to run before the later steps, since they all read typeName and
        // targetId.
        EventBus.getDefault().register(this);
        handleIntent();
        //获取水印设置
        getWatermarkSettings();
        //初始化聊天界面
        initChatFragment();
        //初始化@功能
        initMentionAction();

        //上传会话记录
        uploadUserConversationChatAction("1");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the conversation type, target and title; a true sendSuccess extra opens the share
     * dialog, which sets isWpsShare before the delayed chat report checks it.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            //发送成功弹窗
            boolean sendSuccess = bundle.getBoolean("sendSuccess");
            if (sendSuccess) {
                showSendSuccessDialog();
            }
        }

        // The settings button stays hidden for groups until queryGroupUsersSuccess confirms the
        // current user is a member.
        if (typeName.equals("group")) {
            getGroupInfoById();
            getGroupSetting();
            mBinding.llChatSetting.setVisibility(View.INVISIBLE);
        } else {
            // Prefers the name cached by RongUserInfoManager and falls back to the intent title
            // when the cache has none.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);

            if (userInfo != null) {
                mBinding.tvTitle.setText(userInfo.getName());
            } else {
                mBinding.tvTitle.setText(title);
            }
            // The system center conversation never gets a settings button.
            if (targetId.equals(Constant.SYSTEM_CENTER_ID)) {
                mBinding.llChatSetting.setVisibility(View.INVISIBLE);
            } else {
                mBinding.llChatSetting.setVisibility(View.VISIBLE);
            }
            checkIsNewestVersion();
        }

        Log.e(TAG, "handleIntent: "+typeName+"======="+targetId +"======"+title);
    }

    //获取水印设置
    private void getWatermarkSettings() {
        String id = "";
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            id = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }

        if (TextUtils.isEmpty(companyId)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("companyId", companyId);
        // The map returned by addTokens, not the raw one, is what the presenter sends; every
        // request in this class follows this pattern.
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.getWatermarkByCompanyId(signMap);
    }

    //上传用户会话聊天记录
    private void uploadUserConversationChatAction(String source) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isWpsShare) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", typeName.equals("group") ? "3" : "1");
                    map.put("sourceId", targetId);
                    //. 1：聊天 2:分享
                    map.put("source", source);
                    map.put("createBy", UserDataUtil.getUserId());
                    HashMap<String, String> signMap = TokenManager.addTokens(map);
                    myConversationPresenter.uploadUserConversationAction(signMap);
                }
            }
        }, 1000);

    }

    //上传用户会话分享记录
    private void uploadUserConversationShareAction(String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", typeName.equals("group") ? "3" : "1");
        map.put("sourceId", targetId);
        //. 1：聊天 2:分享
        map.put("source", source);
        map.put("createBy", UserDataUtil.getUserId());
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.uploadUserConversationAction(signMap);
    }


    /**
     * 初始化聊天界面
     */
    private void initChatFragment() {
        // Type and target are set before the transaction, so the fragment has them when it
        // attaches. commit only schedules the replace, so the fragment's views do not exist yet
        // when this method returns.
        MyConversationFragment fragment = new MyConversationFragment();
        conversationFragment = fragment;
        ((MyConversationFragment) conversationFragment).setMyChatType(typeName);
        ((MyConversationFragment) conversationFragment).setMyTargetId(targetId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();
    }

    /**
     * 初始化@功能<p/>
     * 如果不开启@功能，不需要加这段代码
     */
    private void initMentionAction() {
        // The listener lives on a singleton manager, so the activity that set it last receives the
        // callbacks. The targetId parameter shadows the field, so the picker gets the id passed in
        // by the SDK. The picker result returns with request code 1000.
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
                Intent intent = new Intent(MyConversationActivity.this, MentionMemberActivity.class);
                intent.putExtra("typeName", typeName);
                intent.putExtra("targetId", targetId);
                intent.putExtra("isMasterOrSalve", isMasterOrSalve);
                intent.putExtra("onlyMasterCall", onlyMasterCall);
                startActivityForResult(intent, 1000);
                return true; // true 则不开起默认的@功能，false 将会调用 rongyun 默认的 @功能页面。
            }
        });

    }

    /**
     * 获取群组信息
     */
    private void getGroupInfoById() {
        // Called from handleIntent and from several events; the title is rebuilt in
        // getGroupInfoSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", targetId);
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.getGroupInfo(signMap);
    }

    /**
     * 获取群组的用户信息
     */
    private void getGroupUsersMessage() {
        // Only reached from getGroupSettingSuccess when the group still exists; the answer goes to
        // queryGroupUsersSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", targetId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.queryGroupUsers(signMap);
    }

    /**
     * 获取群组设置
     */
    private void getGroupSetting() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        if (UserDataUtil.getPersonaInfoBean() != null) {
            map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        }
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.getGroupSetting(signMap);
    }

    /**
     * 校验对方的客户端版本是否是最新版本
     */
    private void checkIsNewestVersion() {
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }

        if (TextUtils.isEmpty(companyId)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("currentSendUserId", targetId);
        if (UserDataUtil.getPersonaInfoBean() != null) {
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        }
        map.put("companyId", companyId);
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.checkTargetUserAppVersion(signMap);
    }


    @Override
    public void getGroupInfoSuccess(List<GroupBean> groupBeans) {
        if (groupBeans == null || groupBeans.size() == 0) {
            return;
        }

        groupBean = groupBeans.get(0);
        String groupName = groupBean.getGroupName();
        Integer userCount = groupBean.getUserCount();
        String countMessage = "";
        if (userCount != null && userCount != 0) {
            countMessage = "(" + userCount + ")";
        }
        mBinding.tvTitle.setText(groupName + countMessage);
    }

    @Override
    public void getGroupSettingSuccess(GroupSettingBean groupSettingBean) {
        this.groupSettingBean = groupSettingBean;
        checkIsMasterOrSlave();
        if (groupSettingBean == null) {
            mBinding.llChatSetting.setVisibility(View.INVISIBLE);
            if (conversationFragment != null && conversationFragment instanceof MyConversationFragment) {
                ((MyConversationFragment) conversationFragment).setNotEnableEditTextInput();
            }
            ToastUtils.show("无法在已解散的群聊中发送消息");
        } else {
            getGroupUsersMessage();

            // A masterCallAll of 1 means only masters may mention everyone; the flag is also saved
            // per group under "OnlyMasterCall" plus targetId.
            onlyMasterCall = groupSettingBean.getGroupSetting().getMasterCallAll() == 1;
            SPLoginUtils.putOtherMessage(this, "OnlyMasterCall" + targetId, groupSettingBean.getGroupSetting().getMasterCallAll() == 1);
        }
    }

    @Override
    public void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean) {
        if (groupUserDetailBean == null || groupUserDetailBean.getGroupUserDetailList() == null) {
            return;
        }

        boolean isInGroup = false;
        for (GroupUserDetailBean.GroupUserDetailListDTO bean : groupUserDetailBean.getGroupUserDetailList()) {
            if (bean.getUserInfo().getId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                isInGroup = true;
                break;
            }
        }

        if (!isInGroup) {
            mBinding.llChatSetting.setVisibility(View.INVISIBLE);
        } else {
            checkIsMasterOrSlave();
            mBinding.llChatSetting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks whether the current user is master or slave of this group; the result lands in the
     * checkIsMasterOrSlave callback.
     */
    private void checkIsMasterOrSlave() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("queryType", "masterOrSlave");
        HashMap<String, String> signMap = TokenManager.addTokens(map);
        myConversationPresenter.checkIsMasterOrSlave(signMap);
    }

    @Override
    public void checkIsMasterOrSlave(CheckMasterBean checkMasterBean) {
        this.isMasterOrSalve = checkMasterBean.isResult();
        SPLoginUtils.putOtherMessage(this, "MasterOrSalve" + UserDataUtil.getUserId() + targetId, isMasterOrSalve);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1) {
            boolean mentionAll = data.getBooleanExtra("mentionAll", false);
            if (mentionAll) {
                conversationFragment.getRongExtension().getInputEditText().setText(conversationFragment.getRongExtension().getInputEditText().getText().toString() + "所有人 ");
            }
        }
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        if (watermarkBean == null) {
            return;
        }
        SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
        SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());
        SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
        SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());
        SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
        SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());
        initWatermark();
    }


    @Override
    public void checkTargetUserAppVersionSuccess(CheckApproveResultBean checkApproveResultBean) {
        isNewestVersion = checkApproveResultBean.isSendMessage();
        approvalListUrl = checkApproveResultBean.getApprovalListUrl() + "?assigneeId=" + targetId;
    }

    /**
     * Uses the stored chat keys, defaulting to off and type 1 when nothing was saved; the text
     * size is 14sp converted to pixels.
     */
    private void initWatermark() {
        boolean lb = SPUtils.getInstance().getBoolean("key_chat_watermark_lb", false);
        int type = SPUtils.getInstance().getInt("key_chat_watermark_type", 1);
        if (lb) {
            WaterMarkDrawable drawable = BitmapUtils.generateWaterMarkDrawable(type, getResources().getColor(R.color.waterColor), DensityUtil.sp2px(this, 14), getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(drawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }


    /**
     * Marks the screen as a share flow, reports the share and shows a full-width bottom dialog
     * that an outside touch can't close.
     */
    public void showSendSuccessDialog() {
        isWpsShare = true;
        uploadUserConversationShareAction("2");
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog.setContentView(R.layout.dialog_share_send_success);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        TextView backView = dialog.findViewById(R.id.tv_back);
        TextView stayView = dialog.findViewById(R.id.tv_stay);
        // Finishes at once but posts NOTIFY_BACK_WPS 500 ms later, with this activity as the
        // source.
        backView.setOnClickListener(v -> {
            dialog.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EventBean(MyConversationActivity.this, EventBean.ActionStatus.NOTIFY_BACK_WPS, null));
                }
            }, 500);
            finish();
        });
        // Only closes the dialog; isWpsShare stays true, so back still leads to MainActivity.
        stayView.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }


    /**
     * 重写 RongExtension ， 发送消息，如下代码方式时直接使用RongIM框架中的方法
     *
     * @param mEditText   输入框
     * @param mentionAll  是否提醒所有人
     */
    public void onSendClick(EditText mEditText, boolean mentionAll) {
        String text = null;
        String trim = "";
        if (!TextUtils.isEmpty(mEditText.getText())) {
            trim = mEditText.getText().toString().trim();
        }

        if (TextUtils.isEmpty(mEditText.getText()) || TextUtils.isEmpty(trim)) {
            RLog.d("MyConversationActivity", "can't send empty content.");
            mEditText.setText("");
            return;
        } else {
            text = mEditText.getText().toString();
        }
        if (text.length() > 5500) {
            ToastUtils.show("你输入的文本过长，无法发送");
            RLog.d("MyConversationActivity", "The text you entered is too long to send.");
            return;
        }

        mEditText.setText("");
        TextMessage textMessage = TextMessage.obtain(text);
        if (mentionAll) {
            MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
            textMessage.setMentionedInfo(mentionedInfo);
        }
        // 添加阅后即焚内容选项
        if (DestructManager.isActive()) {
            long destructTime;
            int len = text.length();
            // Burn time is 10 up to 20 characters, then grows by half a unit per extra character:
            // 45 characters give 10 + 12.5 = 22.5, and Math.round makes it 23.
            if (len <= 20) {
                destructTime = 10;
            } else {
                destructTime = Math.round(10 + (len - 20) * 0.5);
            }
            textMessage.setDestruct(true);
            textMessage.setDestructTime(destructTime);
        }

        // The conversation type is fixed to GROUP here, whatever typeName holds.
        Message message = Message.obtain(this.targetId, Conversation.ConversationType.GROUP, textMessage);

        // 重置@群成员和@所有人选的信息
        RongMentionManager.getInstance().onSendToggleClick(message, mEditText);

        // Extension watchers see the message before it is sent.
        if (RongExtensionManager.getInstance().getExtensionEventWatcher().size() > 0) {
            for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
                watcher.onSendToggleClick(message);
            }
        }
        // Sent with no push content, push data or callback.
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    @Override
    protected void onDestroy() {
        // Each link is null-checked because the fragment's extension or input box may not exist
        // yet; an input holding only "@" is cleared.
        if (conversationFragment != null && conversationFragment.getRongExtension() != null && conversationFragment.getRongExtension().getInputEditText() != null) {
            String s = conversationFragment.getRongExtension().getInputEditText().getText().toString();
            if (s != null && s.equals("@")) {
                 conversationFragment.getRongExtension().getInputEditText().setText("");
            }
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onEvent(EventBean eventBean) {
        super.onEvent(eventBean);
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getActivity() instanceof GroupNoticeDetailActivity && actionStatus.getStatus() == EventBean.ActionStatus.NOTICE_SUCCESS.getStatus()) {
            getGroupInfoById();
        }

        if (eventBean.getActivity() instanceof GroupChatSettingActivity) {
            // Rebuilds the title from the new name plus the stored count and writes the name into
            // groupBean, so the next settings visit sees it.
            if (actionStatus.getStatus() == EventBean.ActionStatus.EDIT_GROUP_NAME_SUCCESS.getStatus()) {
                String contentMessage = eventBean.getContentMessage();
                Integer userCount = groupBean.getUserCount();
                String countMessage = "";
                if (userCount != null && userCount != 0) {
                    countMessage = "(" + userCount + ")";
                }
                mBinding.tvTitle.setText(contentMessage + countMessage);
                groupBean.setGroupName(contentMessage);
            }

            if (actionStatus.getStatus() == EventBean.ActionStatus.QUIT_GROUP_SUCCESS.getStatus()) {
                MyConversationActivity.this.finish();
            }

            // The message text replaces the whole title as is.
            if (actionStatus.getStatus() == EventBean.ActionStatus.QUERY_NUMBER_COUNT_SUCCESS.getStatus()) {
                String contentMessage = eventBean.getContentMessage();
                mBinding.tvTitle.setText(contentMessage);
            }
        }

        if (eventBean.getFromObject() != null && eventBean.getFromObject() instanceof IMManager) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.EDIT_GROUP_NAME_SUCCESS.getStatus()) {
                // The renamed group is not identified here, so a group chat reloads its own info
                // and the title is rebuilt in getGroupInfoSuccess.
                if ("group".equals(typeName)) {
                    getGroupInfoById();
                }
            }

            // Reloads only when the changed group is this conversation's targetId.
            if (actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_GROUP_MEMBER_CHANGE.getStatus()) {
                if(eventBean.getContentMessage().equals(targetId)){
                    getGroupInfoById();
                }
            }
        }

        if (eventBean.getActivity() instanceof GroupManageActivity && actionStatus.getStatus() == EventBean.ActionStatus.DISMISS_GROUP_SUCCESS.getStatus()) {
            finish();
        }

        // A share finished from either contact screen opens the same dialog as the sendSuccess
        // extra.
        if (eventBean.getActivity() instanceof ContactsSearchActivity && actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_WPS_SEND_SUCCESS.getStatus()) {
            showSendSuccessDialog();
        }
        if (eventBean.getActivity() instanceof RecentChatMemberActivity && actionStatus.getStatus() == EventBean.ActionStatus.NOTIFY_WPS_SEND_SUCCESS.getStatus()) {
            showSendSuccessDialog();
        }

    }

    @Override
    public void failure() {

    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public String returnTitle() {
        return "";
    }

    @Override
    public void uploadUserConversationActionSuccess() {

    }
}
