/*
 * Loads a DepartmentMessageBean through ApiService.getDepartmentMessage with the caller's map. The
 * call is the one DepartmentModel uses, so what comes back depends only on the map's entries.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.DepartmentMemberNoDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentMemberNoDepartmentModel implements DepartmentMemberNoDepartmentContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }
}
