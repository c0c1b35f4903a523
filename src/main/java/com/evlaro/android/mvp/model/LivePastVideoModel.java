/*
 * Reports when viewing of a past live video starts and ends, both through the train service. The
 * start call encodes the map as a request body. The end call passes the map directly.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.mvp.contract.LivePastVideoContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LivePastVideoModel implements LivePastVideoContract.Model {
    @Override
    public Observable<BaseTrainBean<Object>> updateBeginWatch(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).updateBeginWatch(body);
    }

    @Override
    public Observable<BaseTrainBean<Object>> updateEndWatch(HashMap<String, String> map) {
        // Unlike updateBeginWatch, the map here is not converted, so the same keys may reach the
        // server in a different form.
        return RetrofitUtil.getTrainService(ApiService.class).updateEndWatch(map);
    }
}
