/*
 * Wraps the ApiService calls for alert reporting. The calls fetch a token, list the report types,
 * submit a report, fetch an event list entry and list alarm info. Only the submission builds a
 * RequestBody; the other four pass their String map straight to the service. Each method returns
 * the service Observable without scheduling or error handling.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AlarmInfoBean;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.bean.EventUrlBean;
import com.evlaro.android.mvp.contract.AlertReportContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class AlertReportModel implements AlertReportContract.Model {


    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params) {
        // Same getAliToken service call as the authentication models use, with the map passed
        // unchanged.
        return RetrofitUtil.getService(ApiService.class).getAliToken(params);
    }

    @Override
    public Observable<BaseBean<List<EventReportType>>> getAlertTypeV2(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getAlertTypeV2(params);
    }

    @Override
    public Observable<BaseBean<Object>> alertReportV2(HashMap<String, Object> params) {
        // The report params are Object-valued, so they go through getRequestBodyArray, and
        // alertReportV2 receives a body instead of a map.
        RequestBody body = RequestBodyUtil.getRequestBodyArray(params);
        return RetrofitUtil.getService(ApiService.class).alertReportV2(body);
    }

    @Override
    public Observable<BaseBean<EventUrlBean>> getEventListModel(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getEventListModel(params);
    }

    @Override
    public Observable<BaseBean<AlarmInfoBean>> getAlarmInfoList(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getAlarmInfoList(params);
    }

}
