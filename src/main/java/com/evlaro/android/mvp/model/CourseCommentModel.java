/*
 * Loads a course's comment list through getTrainService. The caller's map is first packed into an
 * okhttp RequestBody, then sent through findCommentList, and the reply comes wrapped in
 * BaseTrainBean rather than BaseBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.mvp.contract.CourseCommentContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class CourseCommentModel implements CourseCommentContract.Model {
    @Override
    public Observable<BaseTrainBean<List<CourseCommentBean>>> getCourseComment(HashMap<String, String> map) {
        // findCommentList takes a body, not a map, so the map is converted before the call.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // In these models, getTrainService is the source used for every call that returns
        // BaseTrainBean.
        return RetrofitUtil.getTrainService(ApiService.class).findCommentList(requestBody);
    }
}
