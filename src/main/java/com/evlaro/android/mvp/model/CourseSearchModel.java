/*
 * Runs a course search through getTrainService, packing the query map into a RequestBody and
 * returning a ClassListBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.mvp.contract.CourseSearchContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CourseSearchModel implements CourseSearchContract.Model {
    @Override
    public Observable<BaseTrainBean<ClassListBean>> getSearchResult(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // This shares findClassListByUserId with CourseFragmentListModel.getCourseList, so search
        // terms travel only as map entries, and the reply type is the same ClassListBean.
        return RetrofitUtil.getTrainService(ApiService.class).findClassListByUserId(requestBody);
    }
}
