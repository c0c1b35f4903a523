/*
 * Fetches alert history by passing the caller's map unchanged to an ApiService proxy from
 * RetrofitUtil. Unlike most models here, the BaseBean payload is a List of AlertHistoryBean rather
 * than a single bean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AlertHistoryBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.HistoryEventContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Model层具体实现类
 */

public class HistoryEventModel implements HistoryEventContract.Model {
    @Override
    public Observable<BaseBean<List<AlertHistoryBean>>> getAlertHistory(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAlertHistory(map);
    }
}
