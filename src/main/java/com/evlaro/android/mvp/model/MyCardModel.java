/*
 * Model for the card screen with a single call: it passes the logo request map to
 * ApiService.getCompanyLogo through RetrofitUtil and returns that Observable with no threading or
 * error handling added.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.mvp.contract.MyCardContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyCardModel implements MyCardContract.Model{
    @Override
    public Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> logoMap) {
        return RetrofitUtil.getService(ApiService.class).getCompanyLogo(logoMap);
    }
}
