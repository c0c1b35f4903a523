/*
 * Loads responses as a ResponseMessageBean by passing the caller's map to
 * ApiService.getAllResponse and returning the Observable unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ResponseMessageBean;
import com.evlaro.android.mvp.contract.ResponseContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class ResponseModel implements ResponseContract.Model {

    @Override
    public Observable<BaseBean<ResponseMessageBean>> getAllResponse(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAllResponse(map);
    }
}
