/*
 * Creates a position inside an office by passing the caller's map to
 * ApiService.createPositionInOffice; DepartmentSettingModel makes the identical call.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.CreatePositionContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class CreatePositionModel implements CreatePositionContract.Model {
    @Override
    public Observable<BaseBean<Object>> createPositionInOffice(HashMap<String, String> map) {
        // The Object payload means only the BaseBean wrapper reports the outcome.
        return RetrofitUtil.getService(ApiService.class).createPositionInOffice(map);
    }
}
