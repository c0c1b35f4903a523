/*
 * Serves users without a company by fetching the user's profile and a company's details, and by
 * sending logout. Each call forwards the caller's map to ApiService and returns the Observable
 * unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.mvp.contract.WithoutCompanyContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class WithoutCompanyModel implements WithoutCompanyContract.Model {

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        // The contract name getCompanyInfo maps to the endpoint getCompanyMessage, the same call
        // ThreeFragmentModel uses.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<LogoutBean> logout(HashMap<String, String> map) {
        // logout returns a bare LogoutBean, as in SystemSettingModel, rather than a BaseBean
        // wrapper.
        return RetrofitUtil.getService(ApiService.class).logout(map);
    }

}
