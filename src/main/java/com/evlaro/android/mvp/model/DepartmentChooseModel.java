/*
 * Loads company information for a department chooser by passing the map to
 * ApiService.getCompanyMessage. DepartmentMemberModel.getCompanyInfo makes the same call, so both
 * screens receive one data shape.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.mvp.contract.DepartmentChooseContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentChooseModel implements DepartmentChooseContract.Model {

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }
}
