/*
 * Shares a questionnaire by packing an Object-valued map into an okhttp RequestBody with
 * RequestBodyUtil.getRequestBodyArray and posting it through ApiService.shareQuestionnaire.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.QuestionShareContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class QuestionShareModel implements QuestionShareContract.Model {

    @Override
    public Observable<BaseBean<Object>> shareQuestionnaire(HashMap<String, Object> map) {
        // The Object-valued map needs getRequestBodyArray, the converter whose parameter type
        // accepts it.
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).shareQuestionnaire(requestBody);
    }
}
