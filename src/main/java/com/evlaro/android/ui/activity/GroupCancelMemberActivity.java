/*
 * Lets the user pick group members to remove from the list passed in the "hasChooseMemberList"
 * extra. The current user is taken out before display, so they cannot be picked, and the rest are
 * shown in a list filtered by the search box. hasChooseMemberListCopy tracks the members who stay:
 * checking a row removes that member and unchecking adds them back. On confirm the current user is
 * put back at the front and the remaining members are returned with result code 2000.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityGroupCancelMemberBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.ui.adapter.CancelGroupMemberAdapter;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 删除群成员
 **/
public class GroupCancelMemberActivity extends BaseBindingActivity<ActivityGroupCancelMemberBinding> implements CancelGroupMemberAdapter.OnCheckedChangeListener {


    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    /**
     * Members who will remain; the adapter keeps the original list, so search filtering is
     * independent of these changes.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberListCopy = new ArrayList<>();
    private CancelGroupMemberAdapter cancelGroupMemberAdapter;
    /**
     * Member count without the current user, used to derive how many are marked for removal.
     */
    private int totalMemberSize;
    //自己的信息
    SwitchMessageBean selfMessageBean;


    @Override
    public ActivityGroupCancelMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_group_cancel_member);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is done by the adapter; checked state is tracked here regardless of
                // which rows are visible.
                cancelGroupMemberAdapter.getFilter().filter(s.toString());
            }
        });

        mBinding.tvSure.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (selfMessageBean != null) {
                // The current user always stays in the group, so they are inserted at index 0 of
                // the returned list.
                hasChooseMemberListCopy.add(0,selfMessageBean);
            }
            intent.putExtra("hasChooseMemberList", hasChooseMemberListCopy);
            setResult(2000, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) getIntent().getSerializableExtra("hasChooseMemberList");
        //去除自己
        hasChooseMemberList = filterSelf(hasChooseMemberList);
        // The copy starts with every member, so nothing is marked for removal until a row is
        // checked.
        hasChooseMemberListCopy.addAll(hasChooseMemberList);
        totalMemberSize = hasChooseMemberList.size();
        initList();
    }

    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        cancelGroupMemberAdapter = new CancelGroupMemberAdapter(GroupCancelMemberActivity.this, hasChooseMemberList);
        mBinding.recyclerview.setAdapter(cancelGroupMemberAdapter);
        cancelGroupMemberAdapter.setOnCheckedChangeListener(this);
    }

    @Override
    public String returnTitle() {
        return "删除群成员";
    }

    @Override
    public void onCheckChange(boolean isCheck, SwitchMessageBean item) {
        boolean isContain = false;
        SwitchMessageBean messageBean = item;
        // Matching is by id, and messageBean is switched to the instance held in the copy so
        // remove() finds that element.
        for (SwitchMessageBean messageBean1 : hasChooseMemberListCopy) {
            if (messageBean1.getId().equals(item.getId())) {
                isContain = true;
                messageBean = messageBean1;
            }
        }
        if (isCheck) {
            if (isContain) {
                // Checking a member drops them from the kept list, and unchecking adds them back
                // only if absent, so repeated events never duplicate an entry.
                hasChooseMemberListCopy.remove(messageBean);
            }
        } else {
            if (!isContain) {
                hasChooseMemberListCopy.add(messageBean);
            }
        }
        // E.g. with 5 members and 2 checked, the copy holds 3, so the label reads "已选择： 2人".
        mBinding.tvCancelCount.setText("已选择： " + (totalMemberSize - hasChooseMemberListCopy.size()) + "人");
    }

    /**
     * 去除自己的信息
     */
    private ArrayList<SwitchMessageBean> filterSelf(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // Modifies the passed list in place, removing only the first entry whose id matches the
        // logged-in user, and remembers that entry in selfMessageBean.
        Iterator<SwitchMessageBean> it = hasChooseMemberList.iterator();
        SwitchMessageBean messageBean;
        while (it.hasNext()) {
            messageBean = it.next();
            if (messageBean.getId().equals(UserDataUtil.getPersonaInfoBean().getId())) {
                selfMessageBean = messageBean;
                it.remove();
                break;
            }
        }
        return hasChooseMemberList;
    }

}
