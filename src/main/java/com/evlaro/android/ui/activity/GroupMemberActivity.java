/*
 * Lists a group's members, lets the user narrow them with a search box, and acts on a tapped
 * member according to the launch mode. initData reads the intent extras and asks the presenter for
 * the member list, and the success callback builds the adapter that the search box then filters.
 * In mode 0 a tap stores the member in userInfo and opens a confirmation dialog whose positive
 * button sends the owner transfer. On success an event is posted on the default EventBus and the
 * screen closes. Mode 1 opens the member's detail screen instead.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.TransferGroupMasterBean;
import com.evlaro.android.databinding.ActivityGroupMemberBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.GroupMemberContract;
import com.evlaro.android.mvp.presenter.GroupMemberPresenter;
import com.evlaro.android.ui.adapter.GroupMemberNoMasterAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群成员管理
 */
public class GroupMemberActivity extends BaseBindingActivity<ActivityGroupMemberBinding> implements GroupMemberContract.View, GroupMemberNoMasterAdapter.OnMemberClickListener {
    /**
     * Sent as containMaster in the member query and defaults to 1 when the intent lacks the extra;
     * containSalve below works the same way.
     */
    private int containMaster;
    private int containSalve;
    private String targetId;
    private GroupMemberPresenter groupMemberPresenter;
    private GroupMemberNoMasterAdapter groupMemberNoMasterAdapter;
    /**
     * Chooses what a member tap does: 0, the default, asks to transfer ownership, 1 opens the
     * member's detail screen, and any other value only hides the keyboard.
     */
    private int type;
    private InputMethodManager imm;
    /**
     * Member picked by the last tap; changeMaster reads its id, so onMemberClick must set it
     * before the dialog is confirmed.
     */
    private GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo;
    ArrayList<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList = new ArrayList<>();

    @Override
    public ActivityGroupMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_member);
    }

    @Override
    public void initPresenter() {
        groupMemberPresenter = new GroupMemberPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // There is no adapter before the first successful load, so edits made then are
                // ignored. The full current text is passed on each change, so the next edit after
                // loading filters correctly.
                if (groupMemberNoMasterAdapter != null) {
                    groupMemberNoMasterAdapter.getFilter().filter(s.toString());
                }
            }
        });


    }

    @Override
    public void initData() {

        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        targetId = getIntent().getStringExtra("targetId");
        containMaster = getIntent().getIntExtra("containMaster", 1);
        containSalve = getIntent().getIntExtra("containSalve", 1);
        type = getIntent().getIntExtra("type", 0);

        initList();
        getGroupMemberList();
    }

    private void getGroupMemberList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupsId", targetId);
        params.put("containMaster", containMaster + "");
        params.put("containSalve", containSalve + "");
        // The presenter receives the map that addTokens returns, so every query parameter has to
        // be put before this call.
        HashMap<String, String> paramsToken = TokenManager.addTokens(params);
        groupMemberPresenter.findGroupsUserList(paramsToken);
    }

    @Override
    public void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean) {
        // A null response or a null member list leaves the screen unchanged. Each successful load
        // replaces the layout manager and adapter and registers this activity again as the click
        // listener.
        if (groupUserDetailBean != null && groupUserDetailBean.getGroupUserDetailList() != null) {
            List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailListDTOList = groupUserDetailBean.getGroupUserDetailList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.recyclerview.setLayoutManager(linearLayoutManager);
            groupMemberNoMasterAdapter = new GroupMemberNoMasterAdapter(this, groupUserDetailListDTOList);
            mBinding.recyclerview.setAdapter(groupMemberNoMasterAdapter);
            groupMemberNoMasterAdapter.setOnMemberClickListener(this);
        }
    }


    @Override
    public void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO) {
        // Hides the search keyboard before either action runs.
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);

        userInfo = groupUserDetailListDTO.getUserInfo();
           String   name = userInfo.getName();
        if (type == 0) {
            showTransferMasterDialog(name);
        }
        if (type == 1) {
            Intent intent = new Intent(GroupMemberActivity.this, DepartmentMemberDetailActivity.class);
            intent.putExtra("userId", userInfo.getId());
            startActivity(intent);
        }
    }


    /**
     * Confirms a group-owner transfer. Only the positive button sends the request.
     */
    private void showTransferMasterDialog(String targetMemberName) {
        new AlertDialog.Builder(GroupMemberActivity.this
        ).setMessage("确定将群组转移给" +targetMemberName + "吗")
                .setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    changeMaster();
                }).setNeutralButton("取消", (di, i) -> di.dismiss()).create().show();
    }

    private void changeMaster() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupsId", targetId);
        // newMasterId comes from the member chosen in onMemberClick, and currentUserId comes from
        // the stored personal info in UserDataUtil.
        params.put("newMasterId", userInfo.getId());
        params.put("currentUserId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> paramsToken = TokenManager.addTokens(params);
        groupMemberPresenter.transferGroupMaster(paramsToken);
    }

    @Override
    public void transferGroupMasterSuccess(TransferGroupMasterBean emptyBean) {
        // Subscribers on the default EventBus receive CHANGE_GROUP_MASTER_SUCCESS before this
        // screen finishes.
        EventBean busBean = new EventBean(GroupMemberActivity.this, EventBean.ActionStatus.CHANGE_GROUP_MASTER_SUCCESS);
        EventBus.getDefault().post(busBean);
        finish();
    }


    private void initList() {

    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "群成员";
    }
}
