/*
 * Fetches company info for switching departments by passing the caller's map to
 * ApiService.getCompanyMessage. This is the same call that PositionChooseModel and
 * SecurityLoginModel make.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.mvp.contract.SwitchDepartmentByCompanyContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SwitchDepartmentByCompanyModel implements SwitchDepartmentByCompanyContract.Model {

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }
}
