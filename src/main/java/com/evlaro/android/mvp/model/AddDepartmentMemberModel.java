/*
 * Forwards three department-member requests to ApiService: positions for an office, office
 * settings, and adding a member. Each method returns the service's Observable directly, so
 * scheduling and subscription are left to the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.OfficeBean;
import com.evlaro.android.mvp.contract.AddDepartmentMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddDepartmentMemberModel implements AddDepartmentMemberContract.Model{

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> findPositionListByOffice(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).findPositionListByOffice(params);
    }

    @Override
    public Observable<BaseBean<OfficeBean>> getOfficeSetting(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getOfficeSetting(params);
    }

    @Override
    public Observable<BaseBean<Object>> addDepartmentMember(HashMap<String, String> params, String id) {
        // id is passed to the service as its own argument, apart from the params map.
        return RetrofitUtil.getService(ApiService.class).addDepartmentMember(params,id);
    }
}
