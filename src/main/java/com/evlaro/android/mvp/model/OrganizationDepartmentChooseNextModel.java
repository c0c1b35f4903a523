/*
 * Model for descending into a department during selection: it forwards the map to
 * ApiService.getDepartmentMessage and returns that Observable of DepartmentMessageBean without
 * adding threading or error handling.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationDepartmentChooseNextContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationDepartmentChooseNextModel implements OrganizationDepartmentChooseNextContract.Model{

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

}
