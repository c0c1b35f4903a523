/*
 * Supports publishing to the work circle. getAliToken and getVideoCount pass a String map
 * directly. publishWorkCircle and parseLinkAddress take Object-valued maps, which
 * RequestBodyUtil.getRequestBodyArray packs into one RequestBody before the call. All four return
 * ApiService's Observable unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ParseLinkAddressBean;
import com.evlaro.android.mvp.contract.PublishWorkCircleContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PublishWorkCircleModel implements PublishWorkCircleContract.Model {

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAliToken(map);
    }

    @Override
    public Observable<BaseBean<Integer>> getVideoCount(HashMap<String, String> map) {
        // The payload is a bare Integer inside BaseBean.
        return RetrofitUtil.getService(ApiService.class).getVideoCount(map);
    }

    @Override
    public Observable<BaseBean<Object>> publishWorkCircle(HashMap<String, Object> map) {
        // The map is HashMap<String, Object>, so values need not be strings. getRequestBodyArray,
        // not getRequestBody, is the converter whose parameter accepts that type.
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).publishWorkCircle(requestBody);
    }

    @Override
    public Observable<BaseBean<ParseLinkAddressBean>> parseLinkAddress(HashMap<String, Object> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).parseLinkAddress(requestBody);
    }
}
