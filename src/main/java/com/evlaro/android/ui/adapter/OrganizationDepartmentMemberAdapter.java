/*
 * Turns the parent's position-based item click into a member-based one. The position that
 * DepartmentMemberAdapter reports is looked up in the same list passed to the constructor, and
 * that member is handed to OnMemberClickListener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;

import com.evlaro.android.bean.DepartmentMessageBean;

import java.util.List;

/**
 * 组织架构中一个部门的成员，显示与 DepartmentMemberAdapter 相同；点一行把该成员报给 OnMemberClickListener。
 */
public class OrganizationDepartmentMemberAdapter extends DepartmentMemberAdapter {
    /**
     * Same list reference given to the parent, so a position the parent reports indexes the member
     * that was shown in that row.
     */
    private final List<DepartmentMessageBean.UserListDTO> memberList;

    public OrganizationDepartmentMemberAdapter(Context context, List<DepartmentMessageBean.UserListDTO> memberList) {
        super(context, memberList);
        this.memberList = memberList;
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        // Goes through setOnItemClickListener, so it replaces any item listener set there. The
        // argument must be non-null, because the lambda calls it without a check.
        setOnItemClickListener(position -> onMemberClickListener.onMemberClick(memberList.get(position)));
    }

    public interface OnMemberClickListener {
        void onMemberClick(DepartmentMessageBean.UserListDTO userListBean);
    }
}
