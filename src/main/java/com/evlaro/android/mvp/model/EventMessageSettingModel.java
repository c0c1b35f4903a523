/*
 * Reads and writes a topping status through the network service. Each method passes the caller's
 * map unchanged to an ApiService proxy from RetrofitUtil and returns its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.TopStatusBean;
import com.evlaro.android.mvp.contract.EventMessageSettingContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class EventMessageSettingModel implements EventMessageSettingContract.Model {
    @Override
    public Observable<BaseBean<TopStatusBean>> getTopping(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getTopping(map);
    }

    /**
     * The reply carries only an Object payload inside BaseBean, so callers judge the outcome from
     * the wrapper.
     */
    @Override
    public Observable<BaseBean<Object>> setTopping(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).setTopping(map);
    }
}
