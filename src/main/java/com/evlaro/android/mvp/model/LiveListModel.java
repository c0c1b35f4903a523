/*
 * Fetches the live list for its presenter. It encodes the map as a request body and posts it to
 * findLiveListByUserId on the train service, so results come back in BaseTrainBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LiveListBean;
import com.evlaro.android.mvp.contract.LiveListContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LiveListModel implements LiveListContract.Model {
    @Override
    public Observable<BaseTrainBean<LiveListBean>> getLiveList(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).findLiveListByUserId(body);
    }
}
