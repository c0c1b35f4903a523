/*
 * Wraps the two ApiService calls used when adding common-use apps: one fetches module services
 * with a String map, and the other saves the chosen apps.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.mvp.contract.AddCommonUseContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddCommonUseModel implements AddCommonUseContract.Model{

    @Override
    public Observable<BaseBean<WorkCloudModeBean>> getModelService(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getModelService(params);
    }

    @Override
    public Observable<BaseBean<Object>> saveCommonApp(HashMap<String, Object> params) {
        // The params map has Object values, so it goes through getRequestBodyArray, the
        // Object-valued variant, rather than getRequestBody, and saveCommonApp receives the
        // resulting body.
        RequestBody body = RequestBodyUtil.getRequestBodyArray(params);
        return RetrofitUtil.getService(ApiService.class).saveCommonApp(body);
    }
}
