/*
 * Makes the same two ApiService calls as AddMemberByDepartmentModel, getCompanyMessage and
 * getDepartmentMessage, for the add-position screen, returning each Observable unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.AddPositionByDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddPositionByDepartmentModel implements AddPositionByDepartmentContract.Model{

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> params) {
        // getCompanyInfo maps onto the service's getCompanyMessage, so a change to that endpoint
        // affects both department models.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(params);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(params);
    }

}
