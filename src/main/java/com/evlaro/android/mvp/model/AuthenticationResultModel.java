/*
 * Fetches the company certificate result through ApiService.getCompanyCertificateInfo and returns
 * its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AuthenticationResultContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AuthenticationResultModel implements AuthenticationResultContract.Model{

    @Override
    public Observable<BaseBean<AuthenticationBean>> getCompanyCertificateInfo(HashMap<String, String> params) {
        // This is the same call as in AuthenticationModel, so both screens read one endpoint.
        return RetrofitUtil.getService(ApiService.class).getCompanyCertificateInfo(params);
    }
}
