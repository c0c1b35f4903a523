/*
 * Serves the account login screen. It fetches picture and SMS codes, runs two kinds of login that
 * both yield LoginSuccessBean, then loads user and company info through the same endpoints
 * LoginMainModel uses. Each method forwards its map to ApiService unchanged and returns the
 * Observable without subscribing.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.LoginContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * function:LoginActivityModel层
 */

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map) {
        // Like every call in this class, the map goes to the service as it is, with no
        // request-body encoding.
        return RetrofitUtil.getService(ApiService.class).getPictureCode(map);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSMSCode(map);
    }

    @Override
    public Observable<BaseBean<LoginSuccessBean>> securityLogin(HashMap<String, String> map) {
        // Shares its result type with login, so the caller can treat a successful code-based login
        // and a password login alike.
        return RetrofitUtil.getService(ApiService.class).securityLogin(map);
    }

    @Override
    public Observable<BaseBean<LoginSuccessBean>> login(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).login(map);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        // Calls getCompanyMessage, the endpoint name behind the contract's getCompanyInfo.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

}
