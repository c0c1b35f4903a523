/*
 * Loads the study-bar list. It encodes the caller's map into a request body and posts it through
 * the service proxy returned by RetrofitUtil.getTrainService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.StudyBarBean;
import com.evlaro.android.mvp.contract.FourFragmentContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class FourFragmentModel implements FourFragmentContract.Model {
    @Override
    public Observable<BaseTrainBean<StudyBarBean>> findAllList(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        // Uses getTrainService and a BaseTrainBean wrapper, unlike the BaseBean models around it,
        // so results must be read through that other wrapper type.
        return RetrofitUtil.getTrainService(ApiService.class).findAllList(body);
    }
}
