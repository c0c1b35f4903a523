/*
 * Final step of creating a group chat: it takes the chosen members and group type from the
 * launching intent, puts the current user first, and derives a default group name, a comma-joined
 * id string and an avatar grid of up to four photos. The add and remove buttons open other
 * screens, and when those return with result code 2000 the same member list is refilled in place
 * and the derived state is rebuilt. Confirm sends the name, ids and type, with tokens added, to
 * the presenter. On success, RongIM opens the new group conversation and sends a welcome text, and
 * the activity finishes only when that send succeeds. The derived values only make sense in one
 * order: members are set, then the self entry is normalized, then the strings are built and the
 * avatars drawn.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CreateGroupBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityGroupChatCompleteBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.mvp.contract.GroupChatCompleteContract;
import com.evlaro.android.mvp.presenter.GroupChatCompletePresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.adapter.ChooseGroupMemberAdapter;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GroupChatCompleteActivity extends BaseBindingActivity<ActivityGroupChatCompleteBinding> implements GroupChatCompleteContract.View {

    /**
     * The single member list read by the adapter, the name builder and the avatar grid; results
     * from other screens clear and refill it rather than reassigning it, and the adapter is then
     * notified.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private ChooseGroupMemberAdapter chooseGroupMemberAdapter;
    //专用于调用model层获取数据
    private GroupChatCompletePresenter groupChatCompletePresenter;
    //人员选择时勾选的人员id,字符串，通过英文逗号拼接
    private String userIdList = "";
    /**
     * Only the default shown in etGroupName; createGroup reads the edit field, so any name the
     * user typed is what gets sent.
     */
    private String groupName = "";
    /**
     * Read from the launching intent; "0" and "3" change the type label, and "0" also adds the
     * company id to the create request.
     */
    private String groupType;

    @Override
    public ActivityGroupChatCompleteBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_chat_complete);
    }

    @Override
    public void initPresenter() {
        groupChatCompletePresenter = new GroupChatCompletePresenter(this);
    }

    @Override
    public void initView() {
        // Taps that isFastClick reports as too quick are ignored, so a double tap does not send a
        // second create request.
        mBinding.llGroupChatConfirm.setOnClickListener(view -> {
            if (!NoFastClickUtils.isFastClick()) {
                createGroup();
            }
        });
        mBinding.ivGroupChatAddMember.setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            //源数据
            bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
            //本次转接界面
            intent.setClass(GroupChatCompleteActivity.this, OrganizationChooseBaseActivity.class);
            //标识本次动作，取值400表示由群聊创建时发出
            intent.putExtra("chooseMemberStatus", 400);
            intent.putExtra("multiSelect", true);
            //选人人员身份
            intent.putExtra("businessFunctionId", "1");
            intent.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
            intent.putExtra("groupType", groupType);
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            intent.putExtras(bundle);
            // Request code 1000 is matched in onActivityResult together with result code 2000; any
            // other result leaves the current members unchanged.
            startActivityForResult(intent, 1000);
        });

        mBinding.ivGroupChatDelMember.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("hasChooseMemberList", hasChooseMemberList);
            intent.setClass(this, GroupCancelMemberActivity.class);
            // Request code 1001 returns the reduced member list, handled in onActivityResult.
            startActivityForResult(intent, 1001);
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        groupType = intent.getStringExtra("groupType");
        // The list must not be null, because addSelfMessage inserts into it right away.
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) intent.getSerializableExtra("hasChooseMemberList");
        changeGroupType();
        // The self entry added here is removed and re-added by filterMemberList, so the user ends
        // up at index 0 exactly once.
        addSelfMessage();
        filterMemberList();
        initGroupHead();
        initAdapter();
    }

    //根据不同的创建群类型，改变页面显示
    private void changeGroupType() {
        // "0" shows the internal-group label and "3" the ordinary-group label; any other value
        // leaves the layout's text as it is.
        if ("0".equals(groupType)) {
            mBinding.tvGroupChatType.setText("内部群");
        } else if ("3".equals(groupType)) {
            mBinding.tvGroupChatType.setText("普通群");
        }
    }

    /**
     * Builds an entry from the logged-in profile and inserts it at index 0, so the user is the
     * first name in the default group name and the first avatar.
     */
    private void addSelfMessage() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        String userId = personaInfoBean.getId();
        String userName = personaInfoBean.getName();
        String userPhoto = personaInfoBean.getPhoto();

        SwitchMessageBean selfMessageBean = new SwitchMessageBean();
        selfMessageBean.setId(userId);
        selfMessageBean.setName(userName);
        selfMessageBean.setPhoto(userPhoto);

        hasChooseMemberList.add(0,selfMessageBean);
    }

    private void filterMemberList() {
        groupName = "";
        // Removes every entry with the user's id through the iterator, which avoids a
        // ConcurrentModificationException while looping.
        for (Iterator<SwitchMessageBean> iter = hasChooseMemberList.iterator(); iter.hasNext(); ) {
            if (iter.next().getId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                iter.remove();
            }
        }

        addSelfMessage();

        // With members A (self), B and C this yields "A、B、C、" and "idA,idB,idC,"; the substrings
        // below drop the trailing separator. The list always holds at least the self entry, so
        // neither string is empty when it is cut.
        for (SwitchMessageBean messageBean : hasChooseMemberList) {
            groupName += messageBean.getName() + "、";
            userIdList += messageBean.getId() + ",";
        }
        groupName = groupName.substring(0, groupName.length() - 1);
        userIdList = userIdList.substring(0, userIdList.length() - 1);

        String ellipsisString = "";
        // Long names are shortened: whole names are kept while the running text plus a separator
        // stays at most 7 chars, then its last char is dropped and "…" is added. Example:
        // "张三丰、李四、王五五五五" (13 chars) gives "张三丰、" (4), then "张三丰、李四、" (7), then the third name
        // overflows, giving "张三丰、李四…". Because the whole text is over 10 chars, the loop always
        // reaches the break.
        if (groupName.length() > 10) {
            String[] strArray = groupName.split("、");
            for (String s : strArray) {
                if ((ellipsisString + s + "、").length() > 7) {
                    // If the first name alone overflows, that name is cut instead: "ABCDEFGH"
                    // becomes "ABCDEFG…".
                    if (TextUtils.isEmpty(ellipsisString)) {
                        ellipsisString = s;
                    }
                    ellipsisString = ellipsisString.substring(0, ellipsisString.length() - 1);
                    ellipsisString += "…";
                    break;
                } else {
                    ellipsisString += s + "、";
                }
            }
            groupName = ellipsisString;
        }
        mBinding.etGroupName.setText(groupName);
        // The count includes the user.
        mBinding.tvGroupChatPerson.setText(hasChooseMemberList.size() + "人");
    }

    /**
     * Takes the photos of the first four members and chooses a layout by count; with one member
     * only the default head is shown and no photo is loaded.
     */
    private void initGroupHead() {
        String[] headArray = null;
        if (hasChooseMemberList != null) {
            if (hasChooseMemberList.size() >= 4) {
                headArray = new String[4];
                for (int i = 0; i < 4; i++) {
                    headArray[i] = hasChooseMemberList.get(i).getPhoto();
                }
            } else {
                headArray = new String[hasChooseMemberList.size()];
                for (int i = 0; i < hasChooseMemberList.size(); i++) {
                    headArray[i] = hasChooseMemberList.get(i).getPhoto();
                }
            }
        }

        if (headArray != null) {
            if (headArray.length == 1) {
                mBinding.ivHeadDefault.setVisibility(View.VISIBLE);
                mBinding.llHeadSet.setVisibility(View.GONE);
            }
            if (headArray.length == 2) {
                mBinding.ivHeadDefault.setVisibility(View.GONE);
                mBinding.llHeadSet.setVisibility(View.VISIBLE);
                // With two members the top row is hidden and only heads 1 and 2 are loaded.
                mBinding.llHeadTop.setVisibility(View.GONE);
                mBinding.llHeadBottom.setVisibility(View.VISIBLE);
                mBinding.ivHead1.setVisibility(View.VISIBLE);
                mBinding.ivHead2.setVisibility(View.VISIBLE);

                // Glide shows the default portrait until the photo loads.
                Glide.with(this).load(headArray[0]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead1);
                Glide.with(this).load(headArray[1]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead2);
            }
            if (headArray.length == 3) {
                mBinding.ivHeadDefault.setVisibility(View.GONE);
                mBinding.llHeadSet.setVisibility(View.VISIBLE);
                mBinding.llHeadTop.setVisibility(View.VISIBLE);
                mBinding.llHeadBottom.setVisibility(View.VISIBLE);
                mBinding.ivHead1.setVisibility(View.VISIBLE);
                mBinding.ivHead2.setVisibility(View.VISIBLE);
                mBinding.ivHead3.setVisibility(View.VISIBLE);
                // Head 4 is hidden explicitly because an earlier four-member rebuild may have made
                // it visible.
                mBinding.ivHead4.setVisibility(View.GONE);
                Glide.with(this).load(headArray[0]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead1);
                Glide.with(this).load(headArray[1]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead2);
                Glide.with(this).load(headArray[2]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead3);
            }
            if (headArray.length == 4) {
                mBinding.ivHeadDefault.setVisibility(View.GONE);
                mBinding.llHeadSet.setVisibility(View.VISIBLE);
                mBinding.llHeadTop.setVisibility(View.VISIBLE);
                mBinding.llHeadBottom.setVisibility(View.VISIBLE);
                mBinding.ivHead1.setVisibility(View.VISIBLE);
                mBinding.ivHead2.setVisibility(View.VISIBLE);
                mBinding.ivHead3.setVisibility(View.VISIBLE);
                mBinding.ivHead4.setVisibility(View.VISIBLE);
                Glide.with(this).load(headArray[0]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead1);
                Glide.with(this).load(headArray[1]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead2);
                Glide.with(this).load(headArray[2]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead3);
                Glide.with(this).load(headArray[3]).placeholder(R.mipmap.icon_default_portait).into(mBinding.ivHead4);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        // The adapter is given the same list instance that later results clear and refill.
        chooseGroupMemberAdapter = new ChooseGroupMemberAdapter(GroupChatCompleteActivity.this, hasChooseMemberList);
        mBinding.recyclerview.setAdapter(chooseGroupMemberAdapter);
    }

    private void createGroup() {
        // A substring test on the comma-joined ids; if the user's id is not found, a toast is
        // shown and nothing is sent.
        if (!userIdList.contains(UserDataUtil.getPersonaInfoBean().getId())) {
            ToastUtils.show("群成员至少需要包含自己，请重新选择");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The group name is read from the edit field, so user edits win over the generated
        // default.
        map.put("groupName", mBinding.etGroupName.getText().toString());
        map.put("userArray", userIdList);
        map.put("type", groupType);
        // The company id is only sent for type "0", and only when the profile has a company; the
        // key is spelled as written here.
        if ("0".equals(groupType) && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("organaztionId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }

        //添加token
        HashMap<String, String> addTokensMap = TokenManager.addTokens(map);
        // The presenter receives the map returned by TokenManager.addTokens, not the original map.
        groupChatCompletePresenter.createGroup(addTokensMap);
    }

    @Override
    public void createGroupSuccess(CreateGroupBean createGroupBean) {
        //完成创建群聊后，跳转至群聊天界面并发送欢迎消息
        if (createGroupBean != null) {
            RongIM.getInstance().refreshGroupInfoCache(new Group(createGroupBean.getId(), createGroupBean.getGroupName(), Uri.parse(createGroupBean.getGroupPhoto())));
            RongIM.getInstance().startConversation(GroupChatCompleteActivity.this, Conversation.ConversationType.GROUP, createGroupBean.getId(), createGroupBean.getGroupName());
            TextMessage txtMsg = TextMessage.obtain("欢迎加入群组聊天");
            Message myMessage = Message.obtain(createGroupBean.getId(), Conversation.ConversationType.GROUP, txtMsg);
            // Push content and push data are passed as null. Only onSuccess finishes this
            // activity; onError shows the error code, and the activity stays open even though the
            // conversation has already been started.
            RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {
                }

                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    ToastUtils.show("创建群组成功!");
                    finish();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show("发送群消息失败： " + errorCode);
                }
            });
        }
    }

    @Override
    public void failure() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //转接
        if (requestCode == 1000 && resultCode == 2000) {
            ArrayList<SwitchMessageBean> tempList = (ArrayList) data.getSerializableExtra("hasChooseMemberList");
            if (tempList == null || tempList.size() == 0) {
                ToastUtils.show("创建群聊至少包含两个人");
                return;
            }
            hasChooseMemberList.clear();
            hasChooseMemberList.addAll(tempList);
            chooseGroupMemberAdapter.notifyDataSetChanged();
            userIdList = "";
            filterMemberList();
            initGroupHead();
        }

        // The removal screen's result has no size check; filterMemberList re-adds the user, so the
        // list still holds at least the self entry.
        if (requestCode == 1001 && resultCode == 2000) {
            ArrayList<SwitchMessageBean> tempList = (ArrayList) data.getSerializableExtra("hasChooseMemberList");
            hasChooseMemberList.clear();
            hasChooseMemberList.addAll(tempList);
            chooseGroupMemberAdapter.notifyDataSetChanged();
            userIdList = "";
            filterMemberList();
            initGroupHead();
        }
    }

    @Override
    public String returnTitle() {
        return "完成创建";
    }
}
