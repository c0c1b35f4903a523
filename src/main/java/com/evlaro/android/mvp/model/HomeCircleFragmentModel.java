/*
 * Loads colleague-circle lists through two service endpoints, getCircleList and getCircleListNew,
 * each fed a request body that RequestBodyUtil builds from the caller's map. Both return a
 * BaseBean holding a List of ColleagueCircleBean, so callers read results the same way from either
 * endpoint.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.mvp.contract.HomeCircleFragmentContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class HomeCircleFragmentModel implements HomeCircleFragmentContract.Model {

    @Override
    public Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getCircleList(body);
    }

    /**
     * Differs from getCircleList only in the service method it calls.
     */
    @Override
    public Observable<BaseBean<List<ColleagueCircleBean>>> getCircleListNew(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getCircleListNew(body);
    }
}
