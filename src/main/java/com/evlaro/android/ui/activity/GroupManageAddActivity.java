/*
 * Lets the user pick group members to promote to administrators. initData reads the group id and
 * requests the member list with containMaster and containSalve both set to "0". The reply builds
 * the adapter, and the search box then filters it. Checkbox callbacks keep hasChooseData in step,
 * and the confirm button sends the chosen ids in one request. On success the screen returns result
 * code 2000 and closes, which GroupManageMemberActivity treats as the signal to reload.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddGroupSlaveBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.databinding.ActivityGroupManageAddBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.GroupManageAddContract;
import com.evlaro.android.mvp.presenter.GroupManageAddPresenter;
import com.evlaro.android.ui.adapter.GroupManageAddAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：添加群管理员
 */
public class GroupManageAddActivity extends BaseBindingActivity<ActivityGroupManageAddBinding> implements GroupManageAddContract.View, GroupManageAddAdapter.OnCheckedChangeListener {

    private GroupManageAddPresenter groupManageAddPresenter;
    private GroupManageAddAdapter groupManageAddAdapter;
    private List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList;
    private String targetId;
    /**
     * Holds the chosen members in the order they were checked; each appears at most once because
     * onCheckChange checks contains first.
     */
    private List<GroupUserDetailBean.GroupUserDetailListDTO> hasChooseData = new ArrayList<>();


    /**
     * 初始化视图绑定对象，不能为null
     *
     * @param savedInstanceState
     */
    @Override
    public ActivityGroupManageAddBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_manage_add);
    }

    /**
     * 初始化P方法
     */
    @Override
    public void initPresenter() {
        groupManageAddPresenter = new GroupManageAddPresenter(this);
    }

    /**
     * 初始化控件方法
     */
    @Override
    public void initView() {
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the member list has loaded does nothing, because the adapter does
                // not exist yet.
                if (groupManageAddAdapter != null) {
                    groupManageAddAdapter.getFilter().filter(s.toString());
                }
            }
        });
        //确定
        mBinding.tvSure.setOnClickListener(view -> {
            addGroupSlave();
        });
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("targetId");
        getMembers();
    }

    /**
     * 获取群成员
     */
    private void getMembers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        map.put("containMaster", "0");
        map.put("containSalve", "0");
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManageAddPresenter.findGroupsUserList(objectObjectHashMap);
    }

    /**
     * 添加管理员
     */
    private void addGroupSlave() {
        // An empty selection stops here with a toast and sends no request.
        if (hasChooseData.size() < 1) {
            ToastUtils.show("请至少选择一个成员");
            return;
        }
        // The ids are joined with commas and the trailing comma is cut off, e.g. ids 12 and 15
        // give "12,15"; the size is at least 1 here, so the substring end is never negative.
        StringBuilder dataIds = new StringBuilder();
        for (int i = 0; i < hasChooseData.size(); i++) {
            GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO = hasChooseData.get(i);
            dataIds.append(groupUserDetailListDTO.getId());
            dataIds.append(",");
        }
        String substring = dataIds.substring(0, dataIds.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("groupsId", targetId);
        map.put("dataIds", substring);
        // The current user's id is read without a null check.
        map.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> objectObjectHashMap = TokenManager.addTokens(map);
        groupManageAddPresenter.addGroupSlave(objectObjectHashMap);
    }


    /**
     * 失败的方法
     */
    @Override
    public void failure() {

    }

    /**
     * 获取群成员列表成功
     *
     * @param groupUserDetailBean
     */
    @Override
    public void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean) {
        // Each successful reply creates a new adapter, and the checkbox listener is attached after
        // the adapter is set on the RecyclerView.
        groupUserDetailList = groupUserDetailBean.getGroupUserDetailList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        groupManageAddAdapter = new GroupManageAddAdapter(this, groupUserDetailList);
        mBinding.recyclerview.setAdapter(groupManageAddAdapter);
        groupManageAddAdapter.setOnCheckedChangeListener(this);
    }

    /**
     * 添加群管理员成功
     *
     * @param addGroupSlaveBean
     */
    @Override
    public void addGroupSlaveSuccess(AddGroupSlaveBean addGroupSlaveBean) {
        // GroupManageMemberActivity checks this result code 2000, together with request code 1004,
        // before it reloads.
        setResult(2000);
        finish();
    }

    /**
     * 点击选中框
     *
     * @param isChecked
     * @param groupUserDetailListDTO
     */
    @Override
    public void onCheckChange(boolean isChecked, GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO) {
        // contains and remove rely on the DTO's equals, so unchecking a member removes the
        // matching entry.
        boolean contains = hasChooseData.contains(groupUserDetailListDTO);
        if (isChecked) {
            if (!contains) {
                hasChooseData.add(groupUserDetailListDTO);
            }
        } else {
            if (contains) {
                hasChooseData.remove(groupUserDetailListDTO);
            }
        }
        // The label shows the current selection size, e.g. two checked members give "已选择： 2人".
        mBinding.tvChooseCount.setText("已选择： " + hasChooseData.size() + "人");
    }

    /**
     * 返回标题
     */
    @Override
    public String returnTitle() {
        return "添加群管理员";
    }

}
