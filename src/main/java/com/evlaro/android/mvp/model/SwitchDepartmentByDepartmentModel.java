/*
 * Supplies department data for its contract's presenter by forwarding the caller's parameter map
 * unchanged to ApiService.getDepartmentMessage and returning the resulting Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.SwitchDepartmentByDepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SwitchDepartmentByDepartmentModel implements SwitchDepartmentByDepartmentContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        // Nothing is added or checked here, so the map must already hold whatever parameters the
        // endpoint needs.
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

}
