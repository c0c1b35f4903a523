/*
 * Fetches a course's directory entries through getTrainService, packing the caller's map into a
 * RequestBody before calling findColumn. The reply is a list of ClassItemBean, the type
 * CourseDetailModel returns singly.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.mvp.contract.CourseDirectoryContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class CourseDirectoryModel implements CourseDirectoryContract.Model {
    @Override
    public Observable<BaseTrainBean<List<ClassItemBean>>> findColumn(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getTrainService(ApiService.class).findColumn(requestBody);
    }
}
