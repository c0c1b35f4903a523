/*
 * Serves the main login screen. It covers third-party login, from fetching the login config and
 * WeChat state to the login call itself, then loads user and company info and uploads logs. Each
 * call builds a fresh ApiService from RetrofitUtil.getService and returns its Observable
 * unsubscribed. No state is kept between calls, so any ordering, such as fetching the state before
 * thirdLogin, is up to the presenter.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.login.ThirdLoginConfigBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.mvp.contract.LoginMainContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * function:LoginMainActivityModel层
 */

public class LoginMainModel implements LoginMainContract.Model {

    @Override
    public Observable<BaseBean<WechatStateBean>> getWechatState(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWechatState(map);
    }

    @Override
    public Observable<BaseBean<LoginSuccessBean>> thirdLogin(HashMap<String, String> map) {
        // Returns the same LoginSuccessBean type as LoginModel's password and code logins, so one
        // success path can handle every login.
        return RetrofitUtil.getService(ApiService.class).thirdLogin(map);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<ThirdLoginConfigBean>> getThirdLoginConfig(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getThirdLoginConfig(map);
    }

    public Observable<BaseBean<Object>> uploadLog(HashMap<String, Object> map) {
        RequestBody requestBodyArray = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).uploadLog(requestBodyArray);
    }
}
