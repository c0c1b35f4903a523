/*
 * Supplies the two network calls of the about screen. Each gets an ApiService from RetrofitUtil
 * and returns that service's Observable unchanged, without scheduling or error handling.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WhiteListInfoBean;
import com.evlaro.android.mvp.contract.AboutUsContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AboutUsModel implements AboutUsContract.Model{
    @Override
    public Observable<BaseBean<VersionUpdateBean>> checkVersionUpdate(HashMap<String, String> params) {
        // checkUpdate takes a RequestBody rather than a map, so the params are first converted by
        // RequestBodyUtil.getRequestBody.
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        return RetrofitUtil.getService(ApiService.class).checkUpdate(body);
    }

    @Override
    public Observable<BaseBean<WhiteListInfoBean>> checkWhiteList(HashMap<String, String> params) {
        // Here the map goes to the service as is, with no body conversion.
        return RetrofitUtil.getService(ApiService.class).checkWhiteList(params);
    }
}
