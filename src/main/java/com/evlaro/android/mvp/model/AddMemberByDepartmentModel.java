/*
 * Fetches company info and a department's details for the add-member-by-department screen. Both
 * calls pass the String map unchanged to ApiService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.AddMemberByDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddMemberByDepartmentModel implements AddMemberByDepartmentContract.Model{

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> params) {
        // getCompanyInfo is backed by the service method getCompanyMessage. The names differ, but
        // the map is forwarded unchanged.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(params);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(params);
    }

}
