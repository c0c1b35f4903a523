/*
 * Provides a web content screen with a token fetch and two report calls, one for user activity and
 * one for location address. Each forwards the caller's map to ApiService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.WebContentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class WebContentModel implements WebContentContract.Model {
    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map) {
        // The token arrives as an AliTokenBean inside BaseBean; nothing here stores or refreshes
        // it.
        return RetrofitUtil.getService(ApiService.class).getAliToken(map);
    }

    @Override
    public Observable<BaseBean<Object>> userActiveReport(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).userActiveReport(map);
    }

    @Override
    public Observable<BaseBean<Object>> userLocationAddressReport(HashMap<String, String> map) {
        // Both report calls return BaseBean<Object>, so their replies carry no typed data.
        return RetrofitUtil.getService(ApiService.class).userLocationAddressReport(map);
    }

}
