/*
 * Shows the details of one group invitation and lets the current user agree to it. initData reads
 * the "inviteId" and "targetId" extras and asks the presenter for the invite by id, with
 * token-augmented parameters. The presenter answers in getInfoByInviteIdSuccess, which stores the
 * invite and shows or hides the agree button. It then renders the inviter and either a
 * single-invitee row or a two-column grid. Agree sends all invitee ids as one comma-joined string
 * to joinGroups, and joinGroupsSuccess closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupInviteBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.databinding.ActivityGroupInvitationDetailBinding;
import com.evlaro.android.mvp.contract.GroupInvitationDetailContract;
import com.evlaro.android.mvp.presenter.GroupInvitationDetailPresenter;
import com.evlaro.android.ui.adapter.GroupInviteeAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;
import java.util.List;

public class GroupInvitationDetailActivity extends BaseBindingActivity<ActivityGroupInvitationDetailBinding> implements GroupInvitationDetailContract.View {

    /**
     * Created in initPresenter and used for both the invite-info request and the join request.
     */
    private GroupInvitationDetailPresenter groupInvitationDetailPresenter;
    private String inviteId;
    /**
     * Sent as "id" in the join request.
     */
    private String targetId;
    /**
     * Null until getInfoByInviteIdSuccess stores a non-null invite; joinGroup checks it first.
     */
    private GroupInviteBean groupInviteBean;

    @Override
    public ActivityGroupInvitationDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_invitation_detail);
    }

    @Override
    public String returnTitle() {
        return "邀请详情";
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void failure() {

    }

    @Override
    public void initPresenter() {
        groupInvitationDetailPresenter = new GroupInvitationDetailPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvGroupInvitationAgree.setOnClickListener(v -> {
            joinGroup();
        });
    }

    @Override
    public void initData() {
        handleIntent();
        getInviteInfo();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        inviteId = intent.getStringExtra("inviteId");
        targetId = intent.getStringExtra("targetId");
    }

    /**
     * 根据邀请ID获取群信息
     */
    private void getInviteInfo() {
        HashMap<String, String> data = new HashMap<>();
        data.put("inviteId", inviteId);
        data.put("currentUserId", UserDataUtil.getUserId());
        // The token-augmented map is what the presenter receives, not the raw data map.
        HashMap<String, String> params = TokenManager.addTokens(data);
        groupInvitationDetailPresenter.getInfoByInviteId(params);
    }

    private void joinGroup() {
        // Agree does nothing until the invite info has loaded with a non-empty user list.
        if (groupInviteBean == null || groupInviteBean.getUserList() == null || groupInviteBean.getUserList().isEmpty())
            return;
        StringBuilder stringBuilder = new StringBuilder();
        for (GroupInviteBean.UserListDTO userListDTO : groupInviteBean.getUserList()) {
            stringBuilder.append(userListDTO.getUserId());
            stringBuilder.append(",");
        }
        // Ids u1 and u2 build "u1,u2," and the substring drops the trailing comma, giving "u1,u2";
        // the guard above ensures at least one id, so the length is never zero.
        String strIds = stringBuilder.substring(0, stringBuilder.length() - 1);
        HashMap<String, String> data = new HashMap<>();
        data.put("userArray", strIds);
        data.put("id", targetId);
        data.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        data.put("remarks", "fromInvite");
        // Requires the loaded invite to carry a non-null inviteUser.
        data.put("inviteUserId", groupInviteBean.getInviteUser().getUserId());
        HashMap<String, String> params = TokenManager.addTokens(data);
        groupInvitationDetailPresenter.joinGroups(params);
    }

    @Override
    public void joinGroupsSuccess(JoinGroupBean joinGroupBean) {
        // The screen closes on a successful join; failure() leaves it open and does nothing.
        finish();
    }

    @Override
    public void getInfoByInviteIdSuccess(GroupInviteBean groupInviteBean) {
        if (groupInviteBean == null) return;
        // The agree button is visible only when isCurrentUserMorS() is true for the loaded invite.
        if (groupInviteBean == null || groupInviteBean.isCurrentUserMorS()) {
            mBinding.tvGroupInvitationAgree.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvGroupInvitationAgree.setVisibility(View.GONE);
        }
        // Stored here so joinGroup can build its request from the loaded user list.
        this.groupInviteBean = groupInviteBean;
        refreshUI(groupInviteBean);
    }

    private void refreshUI(GroupInviteBean groupInviteBean) {
        Glide.with(this).load(groupInviteBean.getInviteUser().getUserPhoto()).into(mBinding.cvGroupInviterHead);
        mBinding.tvGroupInviterName.setText(groupInviteBean.getInviteUser().getUserName());
        // A null user list leaves the notice text and both invitee views unchanged.
        if (groupInviteBean.getUserList() != null) {
            mBinding.tvGroupInviterNotice.setText("邀请了 " + groupInviteBean.getUserList().size() + " 位同事入群");
            // Exactly one invitee uses the single row. Zero or two or more use the grid, so an
            // empty list shows an empty grid and "0" in the notice.
            if (groupInviteBean.getUserList().size() == 1) {
                mBinding.llOnlyOneInviteeLayout.setVisibility(View.VISIBLE);
                mBinding.recyclerviewGroupInvitee.setVisibility(View.GONE);
                mBinding.tvOnlyOneInviteeName.setText(groupInviteBean.getUserList().get(0).getUserName());
                Glide.with(this).load(groupInviteBean.getUserList().get(0).getUserPhoto()).into(mBinding.cvOnlyOneInviteeHead);
            } else {
                mBinding.llOnlyOneInviteeLayout.setVisibility(View.GONE);
                mBinding.recyclerviewGroupInvitee.setVisibility(View.VISIBLE);
                setListData(groupInviteBean);
            }
        }
    }

    private void setListData(GroupInviteBean groupInviteBean) {
        List<GroupInviteBean.UserListDTO> userArray = groupInviteBean.getUserList();
        GroupInviteeAdapter groupInviteeAdapter = new GroupInviteeAdapter(this, userArray);
        // The grid has two columns; the adapter is given the bean's own list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.recyclerviewGroupInvitee.setAdapter(groupInviteeAdapter);
        mBinding.recyclerviewGroupInvitee.setLayoutManager(gridLayoutManager);
    }
}
