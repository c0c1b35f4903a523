/*
 * Model for choosing a department, covering the company logo, company info and department details.
 * Each method forwards its map through RetrofitUtil to one ApiService call and returns the
 * Observable unchanged, so the presenter decides the order of calls and handles threading and
 * errors.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationDepartmentChooseContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationDepartmentChooseModel implements OrganizationDepartmentChooseContract.Model{

    @Override
    public Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyLogo(map);
    }

    /**
     * getCompanyInfo is served by the service method getCompanyMessage.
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
