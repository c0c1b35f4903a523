/*
 * Implements the same contract as WebContentModel, but only the token fetch makes a request; the
 * two report methods return null.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.WebContentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class WebContentRewriteModel implements WebContentContract.Model {
    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map) {

        // This is the same getAliToken call that WebContentModel makes.
        return RetrofitUtil.getService(ApiService.class).getAliToken(map);
    }

    /**
     * Returns null instead of an Observable, so callers must check for null before subscribing.
     */
    @Override
    public Observable<BaseBean<Object>> userActiveReport(HashMap<String, String> map) {
        // This model sends no report request.
        return null;
    }

    /**
     * Returns null like userActiveReport, and the map is ignored.
     */
    @Override
    public Observable<BaseBean<Object>> userLocationAddressReport(HashMap<String, String> map) {
        // This model sends no report request.
        return null;
    }

}
