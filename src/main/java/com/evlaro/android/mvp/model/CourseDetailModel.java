/*
 * Drives a course detail screen through getTrainService with four calls: fetching the course,
 * checking whether the user has joined, joining it, and saving a study record. Each method packs
 * the caller's map into a RequestBody, calls the ApiService method of the same name and returns
 * that Observable untouched. The class keeps no state, so the order of these calls is up to the
 * presenter.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.mvp.contract.CourseDetailContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CourseDetailModel implements CourseDetailContract.Model {
    @Override
    public Observable<BaseTrainBean<ClassItemBean>> getCourseDetail(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).getCourseDetail(requestBody);
    }

    @Override
    public Observable<BaseTrainBean<SignUpBean>> findClassJoinLearn(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).findClassJoinLearn(requestBody);
    }

    /**
     * The payload here and in saveStudyRecord is typed Object, so success can be judged only from
     * the BaseTrainBean wrapper.
     */
    @Override
    public Observable<BaseTrainBean<Object>> joinLearnClass(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).joinLearnClass(requestBody);
    }

    @Override
    public Observable<BaseTrainBean<Object>> saveStudyRecord(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).saveStudyRecord(requestBody);
    }
}
