/*
 * Backs the security-login flow with five pass-through calls: picture code, SMS code,
 * securityLogin, user info and company info. Each sends the caller's map to ApiService and returns
 * its Observable. The class holds no session or token state, so the caller must put any value one
 * call yields into the map of a later call that needs it.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.SecurityLoginContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SecurityLoginModel implements SecurityLoginContract.Model {

    @Override
    public Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getPictureCode(map);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSMSCode(map);
    }

    @Override
    public Observable<BaseBean<LoginSuccessBean>> securityLogin(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).securityLogin(map);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map) {
        // Returns PersonaInfoBean, which is a different type from the PersonInfoBean that
        // PersonalSettingModel gets from getUserProfile.
        return RetrofitUtil.getService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        // The contract name getCompanyInfo maps to the service's getCompanyMessage.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }
}
