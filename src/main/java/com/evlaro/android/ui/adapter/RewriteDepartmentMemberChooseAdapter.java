package com.evlaro.android.ui.adapter;

import android.content.Context;

import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

/**
 * 部门选人时已选成员的横向列表（头像和名字），与 ChooseGroupMemberAdapter 相同
 */
public class RewriteDepartmentMemberChooseAdapter extends ChooseGroupMemberAdapter {

    public RewriteDepartmentMemberChooseAdapter(Context context, ArrayList<SwitchMessageBean> dataList) {
        super(context, dataList);
    }
}
