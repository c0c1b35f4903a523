/*
 * Holds the main activity's network calls: version checks, permissions, activity and location
 * reports, user and chat data, adverts, shortcuts, device info and several config fetches. Each
 * method gets a fresh ApiService from RetrofitUtil.getService and returns the BaseBean Observable
 * without subscribing. Most pass the string map directly. The version checks and UI and common
 * config calls encode it as a request body, and submitMobileInfo uses getRequestBodyArray for its
 * Object values.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CommonConfigBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.bean.LoopConfigBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.ShortCutsBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WebVersionBean;
import com.evlaro.android.mvp.contract.MainContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * function:MainActivityModel层
 */

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseBean<VersionUpdateBean>> checkVersionUpdate(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        // The contract name checkVersionUpdate forwards to the checkUpdate endpoint.
        return RetrofitUtil.getService(ApiService.class).checkUpdate(body);
    }

    @Override
    public Observable<BaseBean<WebVersionBean>> checkWebUpdate(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        // Web version checks use the same body encoding as the app check but return a separate
        // WebVersionBean.
        return RetrofitUtil.getService(ApiService.class).checkWebUpdate(body);

    }

    @Override
    public Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserPermission(map);
    }

    @Override
    public Observable<BaseBean<Object>> userActiveReport(HashMap<String, String> map) {
        // Report endpoints return BaseBean<Object>, so callers get only the wrapper's status and
        // no typed payload.
        return RetrofitUtil.getService(ApiService.class).userActiveReport(map);

    }

    @Override
    public Observable<BaseBean<Object>> userLocationAddressReport(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).userLocationAddressReport(map);

    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(map);

    }

    @Override
    public Observable<BaseBean<List<String>>> getSensitiveWord(HashMap<String, String> map) {
        // The sensitive words come back as a plain list of strings.
        return RetrofitUtil.getService(ApiService.class).getSensitiveWord(map);
    }

    @Override
    public Observable<BaseBean<IMTokenBean>> getIMToken(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getIMToken(map);
    }

    @Override
    public Observable<BaseBean<AdvertInfoBean>> getAdvertInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAdvertInfo(map);
    }

    @Override
    public Observable<BaseBean<List<ShortCutsBean>>> getAppShortMenu(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAppShortMenu(map);
    }

    @Override
    public Observable<BaseBean<Object>> submitMobileInfo(HashMap<String, Object> map) {
        RequestBody body = RequestBodyUtil.getRequestBodyArray(map);
        // Device info is sent as an Object-valued map, encoded with getRequestBodyArray rather
        // than getRequestBody.
        return RetrofitUtil.getService(ApiService.class).submitMobileInfo(body);
    }

    @Override
    public Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // Same endpoint and body encoding as HomeFragmentModel.getCompanyUIConfig.
        return RetrofitUtil.getService(ApiService.class).getCompanyUIConfig(requestBody);
    }

    @Override
    public Observable<BaseBean<LoopConfigBean>> getLoopConfig(HashMap<String, String> map) {
        // The loop config is fetched with the map passed directly, unlike getCommonConfig below,
        // which encodes its map as a body.
        return RetrofitUtil.getService(ApiService.class).getLoopConfig(map);
    }

    @Override
    public Observable<BaseBean<CommonConfigBean>> getCommonConfig(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getCommonConfig(body);
    }
}
