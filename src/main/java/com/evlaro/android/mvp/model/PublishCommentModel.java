/*
 * Handles course comments through the train service. Both methods turn the caller's map into an
 * okhttp RequestBody with RequestBodyUtil and send it through RetrofitUtil.getTrainService. Their
 * responses come wrapped in BaseTrainBean rather than BaseBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.mvp.contract.PublishCommentContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PublishCommentModel implements PublishCommentContract.Model {


    @Override
    public Observable<BaseTrainBean<CourseCommentBean>> findCommentByUserId(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // This is the only model in this package that uses getTrainService where the others use
        // getService, so the two must not be swapped.
        return RetrofitUtil.getTrainService(ApiService.class).findCommentByUserId(requestBody);
    }

    @Override
    public Observable<BaseTrainBean<Object>> saveComment(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).saveComment(requestBody);
    }
}
