/*
 * Loads class listings for the course list fragment through getTrainService by packing the map
 * into a RequestBody and calling findClassListByUserId.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.mvp.contract.CourseFragmentListContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CourseFragmentListModel implements CourseFragmentListContract.Model {

    @Override
    public Observable<BaseTrainBean<ClassListBean>> getCourseList(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // CourseSearchModel calls this same method, so the map's entries alone decide whether the
        // reply is a plain list or search results.
        return RetrofitUtil.getTrainService(ApiService.class).findClassListByUserId(requestBody);
    }
}
