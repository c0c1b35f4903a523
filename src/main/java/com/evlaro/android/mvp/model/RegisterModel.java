/*
 * Supplies registration with three independent pass-through calls: picture code, SMS code and
 * register. Each sends the caller's map to ApiService. The model enforces no order between them,
 * so any ordering of the code requests and registration is left to the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.RegisterBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.RegisterContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map) {
        // These are the same picture-code and SMS-code service calls that SecurityLoginModel
        // makes.
        return RetrofitUtil.getService(ApiService.class).getPictureCode(map);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSMSCode(map);
    }

    @Override
    public Observable<BaseBean<RegisterBean>> register(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).register(map);
    }
}
