/*
 * Shows a department's members in the organization structure screen and adds nothing to
 * OrganizationDepartmentMemberAdapter; the constructor only forwards the context and the member
 * list.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;

import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.ui.adapter.OrganizationDepartmentMemberAdapter;

import java.util.List;

/**
 * 组织架构（新版）中一个部门的成员，与 OrganizationDepartmentMemberAdapter 相同
 */
public class OrganizationStructureMemberAdapter extends OrganizationDepartmentMemberAdapter {

    public OrganizationStructureMemberAdapter(Context context, List<DepartmentMessageBean.UserListDTO> memberList) {
        super(context, memberList);
    }
}
