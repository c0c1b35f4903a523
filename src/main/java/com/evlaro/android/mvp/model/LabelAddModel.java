/*
 * Sends a user's label changes to the updateTags endpoint. The map's values are Objects rather
 * than strings, so it is encoded with getRequestBodyArray instead of getRequestBody before the
 * call.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.LabelAddContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * function:LabelAddModel
 */

public class LabelAddModel implements LabelAddContract.Model {

    @Override
    public Observable<BaseBean<Object>> updateTags(HashMap<String, Object> map) {
        // An empty map still produces a body and a request; nothing here checks for tags before
        // sending.
        RequestBody body = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).updateTags(body);
    }
}
