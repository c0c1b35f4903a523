/*
 * Model for the next level of organization selection: it fetches company info and department
 * details. Each call forwards its map to ApiService through RetrofitUtil and returns the
 * Observable as-is, with no added threading or error handling.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationChooseNextContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationChooseNextModel implements OrganizationChooseNextContract.Model{

    /**
     * getCompanyInfo maps onto the service method getCompanyMessage.
     */
    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

}
