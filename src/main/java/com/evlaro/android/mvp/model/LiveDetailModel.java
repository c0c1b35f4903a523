/*
 * Backs the live-session detail screen with two calls: checking whether the user has signed up,
 * and joining. Both encode the map as a request body. Both go through RetrofitUtil.getTrainService
 * rather than getService, and results come wrapped in BaseTrainBean instead of BaseBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.mvp.contract.LiveDetailContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LiveDetailModel implements LiveDetailContract.Model {
    @Override
    public Observable<BaseTrainBean<SignUpBean>> findClassJoinLearn(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        // The contract name mentions a class, but the call goes to findLiveJoinLearn; the same is
        // true of joinLearnClass, which calls joinLiveLearn.
        return RetrofitUtil.getTrainService(ApiService.class).findLiveJoinLearn(body);
    }

    @Override
    public Observable<BaseTrainBean<Object>> joinLearnClass(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).joinLiveLearn(body);

    }
}
