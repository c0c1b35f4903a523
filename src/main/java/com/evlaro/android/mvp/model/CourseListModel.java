/*
 * Fetches the list of CourseTypeBean entries via findTableTitleList on getTrainService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseTypeBean;
import com.evlaro.android.mvp.contract.CourseListContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CourseListModel implements CourseListContract.Model {

    @Override
    public Observable<BaseTrainBean<List<CourseTypeBean>>> findTableTitleList(HashMap<String, String> map) {
        // Unlike the other training calls here, the map is passed directly rather than packed into
        // a RequestBody.
        return RetrofitUtil.getTrainService(ApiService.class).findTableTitleList(map);
    }
}
