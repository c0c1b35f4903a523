/*
 * Loads past live recordings. It passes the map as it is to listOneLiveRecord on the train service
 * and returns a BaseTrainBean holding a list of past-item beans.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LivePastItemBean;
import com.evlaro.android.mvp.contract.LivePastContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class LivePastModel implements LivePastContract.Model {
    @Override
    public Observable<BaseTrainBean<List<LivePastItemBean>>> getLivePastList(HashMap<String, String> map) {
        return RetrofitUtil.getTrainService(ApiService.class).listOneLiveRecord(map);
    }
}
