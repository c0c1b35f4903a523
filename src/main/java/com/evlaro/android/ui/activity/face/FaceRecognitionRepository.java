/*
 * Thin wrapper that turns each face request into a call on the Retrofit ApiService. Every method
 * fetches the service from RetrofitUtil on each call and returns its Observable unchanged. The
 * caller owns subscription, scheduling and the parameter content, including token fields.
 */
package com.evlaro.android.ui.activity.face;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.FaceRecognitionResultBean;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class FaceRecognitionRepository {

    public Observable<BaseBean<AliTokenBean>> getFaceOssToken(HashMap<String, String> param) {
        return RetrofitUtil.getService(ApiService.class).getFaceOssToken(param);
    }

    public Observable<BaseBean<FaceRecognitionResultBean>> enrollFace(HashMap<String, String> param) {
        return RetrofitUtil.getService(ApiService.class).enrollFace(param);
    }

    public Observable<BaseBean<FaceRecognitionResultBean>> compareFace(HashMap<String, String> param) {
        return RetrofitUtil.getService(ApiService.class).compareFace(param);
    }
}
