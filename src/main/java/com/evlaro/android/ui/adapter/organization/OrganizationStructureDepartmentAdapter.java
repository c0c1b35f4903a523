/*
 * Shows sub-departments with RewriteDepartmentAdapter's layout and turns its position-based click
 * into a callback that carries the department bean itself.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;

import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.ui.adapter.RewriteDepartmentAdapter;

import java.util.List;

/**
 * 组织架构（新版）中的下级部门，显示与 RewriteDepartmentAdapter 相同；点一行把该部门报给 OnMemberClickListener。
 */
public class OrganizationStructureDepartmentAdapter extends RewriteDepartmentAdapter {
    /**
     * The same list is handed to the superclass and kept here, so a clicked position maps to the
     * bean shown at that row.
     */
    private final List<DepartmentMessageBean.OfficeListDTO> officeList;

    public OrganizationStructureDepartmentAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList) {
        super(context, officeList);
        this.officeList = officeList;
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        // The listener is called without a null check, so it must not be null or a row tap throws.
        setOnDepartmentClickListener(position -> onMemberClickListener.onDepartmentItemClick(officeList.get(position)));
    }

    public interface OnMemberClickListener {
        void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO officeListBean);
    }
}
