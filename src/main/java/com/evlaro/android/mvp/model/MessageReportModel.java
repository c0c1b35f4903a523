/*
 * Submits a message report. It passes the map directly to the messageReport endpoint and returns
 * BaseBean<Object>, so the caller sees only the wrapper's status.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.MessageReportContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * function:MessageReportActivityModel层
 */

public class MessageReportModel implements MessageReportContract.Model {

    @Override
    public Observable<BaseBean<Object>> messageReport(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).messageReport(map);
    }
}
