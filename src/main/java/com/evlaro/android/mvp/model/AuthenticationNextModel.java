/*
 * Backs the next authentication step: a token fetch, submitting company details, and requesting a
 * verification code. Only the submit call converts its map into a body.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.AuthenticationNextContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AuthenticationNextModel implements AuthenticationNextContract.Model{

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getAliToken(params);
    }

    @Override
    public Observable<BaseBean<Object>> commitMessage(HashMap<String, String> params) {
        // commitCompanyMessage takes a RequestBody, so the String map is converted with
        // getRequestBody rather than the Object-valued variant.
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        return RetrofitUtil.getService(ApiService.class).commitCompanyMessage(body);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> params) {
        // getSMSCode is backed by the service method sendCompanyIdentifyCode, with the map passed
        // straight through.
        return RetrofitUtil.getService(ApiService.class).sendCompanyIdentifyCode(params);
    }
}
