/*
 * Backs password reset with three network calls, for a picture code, an SMS code and the reset
 * itself. Each passes the caller's map unchanged to an ApiService proxy from RetrofitUtil and
 * returns its Observable. The class keeps no state and enforces no order between the three calls,
 * so any sequencing is the caller's job.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.ForgetPasswordContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getPictureCode(map);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSMSCode(map);
    }

    @Override
    public Observable<BaseBean<Object>> resetPassword(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).resetPassword(map);
    }
}
