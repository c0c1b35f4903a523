/*
 * Interfaces for the first step of company verification: loading existing certificate info and
 * fetching an AliTokenBean. Each call is paired with a Presenter method of the same name and a
 * Success callback on the View.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:企业实名认证第一步
 */

public interface AuthenticationContract {
    interface Model {
        Observable<BaseBean<AuthenticationBean>> getCompanyCertificateInfo(HashMap<String, String> params);

        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String,String> params);

    }

    interface View extends BaseView {
        void getCompanyCertificateInfoSuccess(AuthenticationBean companyBean);

        void getAliTokenSuccess(AliTokenBean aliTokenBean);

    }

    interface Presenter {
        void getCompanyCertificateInfo(HashMap<String, String> params);

        void getAliToken(HashMap<String, String> params);
    }
}
