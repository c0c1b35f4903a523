/*
 * Provides the first authentication step's calls: a token via getAliToken and the company's
 * current certificate info. Both forward their map to ApiService unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AuthenticationContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AuthenticationModel implements AuthenticationContract.Model{

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getAliToken(params);
    }

    @Override
    public Observable<BaseBean<AuthenticationBean>> getCompanyCertificateInfo(HashMap<String, String> params) {
        // This is the same service call that AuthenticationResultModel makes.
        return RetrofitUtil.getService(ApiService.class).getCompanyCertificateInfo(params);
    }
}
