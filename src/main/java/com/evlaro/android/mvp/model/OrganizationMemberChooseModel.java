/*
 * Model for choosing members: it fetches company info, served by ApiService.getCompanyMessage, and
 * department details from getDepartmentMessage. Both pass the map through RetrofitUtil and return
 * the Observable unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationMemberChooseContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationMemberChooseModel implements OrganizationMemberChooseContract.Model{

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }
}
