/*
 * Lists a group's administrators and lets the user remove or add them. initData builds the
 * RecyclerView around groupUserDetailList and requests members with containMaster 0, containSalve
 * 1 and excludeGeneral 1. Tapping a member sends a remove request and remembers that member in
 * currentDelUser, so the success callback can drop it from the list. Adding opens
 * GroupManageAddActivity with request code 1004; a result of 2000 starts a fresh load. After each
 * load or removal, the empty view shows when the list has no entries.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.RemoveGroupSlaveBean;
import com.evlaro.android.databinding.ActivityGroupManageMemberBinding;
import com.evlaro.android.mvp.contract.GroupManageMemberContract;
import com.evlaro.android.mvp.presenter.GroupManageMemberPresenter;
import com.evlaro.android.ui.adapter.GroupManageMemberAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：群管理员
 */
public class GroupManageMemberActivity extends BaseBindingActivity<ActivityGroupManageMemberBinding> implements GroupManageMemberContract.View, GroupManageMemberAdapter.OnMemberClickListener {

    private GroupManageMemberPresenter groupManageMemberPresenter;
    private String targetId;
    private GroupManageMemberAdapter groupManageMemberAdapter;
    /**
     * This activity owns the list and hands it to the adapter in initList; it is cleared and
     * refilled in place rather than reassigned.
     */
    List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = new ArrayList<>();
    /**
     * Holds the member of the most recent remove request until removeGroupSlaveSuccess uses it.
     */
    GroupUserDetailBean.GroupUserDetailListDTO currentDelUser;


    /**
     * 初始化视图绑定对象，不能为null
     *
     * @param savedInstanceState
     */
    @Override
    public ActivityGroupManageMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_manage_member);
    }

    /**
     * 初始化P方法
     */
    @Override
    public void initPresenter() {
        groupManageMemberPresenter = new GroupManageMemberPresenter(this);
    }

    /**
     * 初始化控件方法
     */
    @Override
    public void initView() {
        //添加管理员
        mBinding.tvAddManage.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupManageAddActivity.class);
            intent.putExtra("targetId", targetId);
            // onActivityResult matches this request code 1004.
            startActivityForResult(intent, 1004);
        });
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
        // The adapter must exist before getGroupManagers, because the reply calls
        // notifyDataSetChanged on it.
        initList();
        getGroupManagers();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        groupManageMemberAdapter = new GroupManageMemberAdapter(this, groupUserDetailList);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(groupManageMemberAdapter);
        groupManageMemberAdapter.setOnMemberClickListener(this);
    }

    /**
     * 获取管理员列表
     */
    private void getGroupManagers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        map.put("containMaster", "0");
        map.put("containSalve", "1");
        map.put("excludeGeneral", "1");
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManageMemberPresenter.findGroupsUserList(objectObjectHashMap);
    }


    /**
     * 失败的方法
     */
    @Override
    public void failure() {

    }

    /**
     * 查找群管理员成功
     *
     * @param groupUserDetailBean
     */
    @Override
    public void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean) {
        // The local variable shadows the field; the field is refilled from it, so the list
        // instance the adapter received stays the same.
        List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = groupUserDetailBean.getGroupUserDetailList();
        this.groupUserDetailList.clear();
        if (groupUserDetailList != null) {
            this.groupUserDetailList.addAll(groupUserDetailList);
        }
        groupManageMemberAdapter.notifyDataSetChanged();
        // A null or empty reply shows the empty view, e.g. zero admins makes llEmpty visible.
        if (groupUserDetailList == null || groupUserDetailList.size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 点击删除
     *
     * @param groupUserDetailListDTO
     */
    @Override
    public void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO) {
        // Removal starts on a single tap with no confirmation step.
        removeGroupSlave(groupUserDetailListDTO);
    }

    /**
     * 删除管理员
     */
    private void removeGroupSlave(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO) {
        // Stored before the request is sent, so the success callback knows which entry to drop.
        currentDelUser = groupUserDetailListDTO;
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        map.put("dataId", groupUserDetailListDTO.getId());
        map.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManageMemberPresenter.removeGroupSlave(objectObjectHashMap);
    }

    /**
     * 删除管理员成功
     */
    @Override
    public void removeGroupSlaveSuccess(RemoveGroupSlaveBean removeGroupSlaveBean) {
        // If the member is no longer in the list, remove returns false and the view stays as it
        // is.
        boolean remove = groupUserDetailList.remove(currentDelUser);
        if (remove) {
            groupManageMemberAdapter.notifyDataSetChanged();
            if (groupUserDetailList == null || groupUserDetailList.size() == 0) {
                mBinding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onActivityResult回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2000 from request 1004 reloads; cancelling the add screen returns a
        // different code and leaves the list unchanged.
        if (requestCode == 1004 && resultCode == 2000) {
            getGroupManagers();
        }
    }


    /**
     * 返回标题
     */
    @Override
    public String returnTitle() {
        return "群管理员";
    }

}
