/*
 * Forwards the parameter map to ApiService.getDepartmentMessage and returns its Observable
 * untouched. The department and company switch models use the same endpoint and response shape.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.SwitchPositionByDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SwitchPositionByDepartmentModel implements SwitchPositionByDepartmentContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        // The map is passed as given, and the Observable is returned with no scheduler or error
        // handling attached, so the caller supplies both.
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

}
