/*
 * Supplies a department screen with its department details and the company watermark, each via one
 * ApiService call that takes the caller's map unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.DepartmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentModel implements DepartmentContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        // The watermark request is independent of the department request; the two Observables
        // share nothing, so a presenter may subscribe to both at once.
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }
}
