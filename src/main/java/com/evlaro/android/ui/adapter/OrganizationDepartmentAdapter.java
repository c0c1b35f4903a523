/*
 * Adds nothing to RewriteDepartmentAdapter: rows, binding and the position-only
 * OnDepartmentClickListener all come from the parent class unchanged.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;

import com.evlaro.android.bean.DepartmentMessageBean;

import java.util.List;

/**
 * 组织架构中的下级部门，与 RewriteDepartmentAdapter 相同：点一行把它的位置报给 OnDepartmentClickListener。
 */
public class OrganizationDepartmentAdapter extends RewriteDepartmentAdapter {

    public OrganizationDepartmentAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList) {
        super(context, officeList);
    }
}
