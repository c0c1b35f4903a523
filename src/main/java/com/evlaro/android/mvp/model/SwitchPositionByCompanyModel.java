/*
 * Forwards the parameter map to ApiService.getDepartmentMessage and returns its Observable without
 * changing the response. The endpoint is the same one the two other switch models call.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.SwitchPositionByCompanyContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SwitchPositionByCompanyModel implements SwitchPositionByCompanyContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        // The map is passed as given, and the Observable is returned with no scheduler or error
        // handling attached, so the caller supplies both.
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

}
