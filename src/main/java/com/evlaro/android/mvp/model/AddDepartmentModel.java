/*
 * Forwards the two add-department requests to ApiService and returns the service Observables
 * unchanged. The department-type list is fetched with a String map, and the create call sends its
 * map the same way.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.mvp.contract.AddDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class AddDepartmentModel implements AddDepartmentContract.Model{

    @Override
    public Observable<BaseBean<Object>> createDepartment(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).createDepartment(params);
    }

    @Override
    public Observable<BaseBean<List<DepartmentTypeBean>>> getDepartmentTypeList(HashMap<String, String> params) {
        // The payload is a list of DepartmentTypeBean, whereas createDepartment yields an untyped
        // Object.
        return RetrofitUtil.getService(ApiService.class).getDepartmentTypeList(params);
    }
}
