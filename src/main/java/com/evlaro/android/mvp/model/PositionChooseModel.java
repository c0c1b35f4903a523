/*
 * Gives the position chooser two lookups: company info through ApiService.getCompanyMessage and
 * department info through getDepartmentMessage. Both forward the caller's map and return the
 * Observable as is.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.PositionChooseContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class PositionChooseModel implements PositionChooseContract.Model {

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        // The contract name getCompanyInfo maps to the service's getCompanyMessage, the same call
        // that SecurityLoginModel and SwitchDepartmentByCompanyModel make.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }
}
