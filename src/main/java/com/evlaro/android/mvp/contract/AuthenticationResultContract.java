/*
 * Interfaces for the verification result screen; they reuse the getCompanyCertificateInfo call
 * from the first step to load an AuthenticationBean for the View.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:企业实名认证结果
 */

public interface AuthenticationResultContract {
    interface Model {
        Observable<BaseBean<AuthenticationBean>> getCompanyCertificateInfo(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void getCompanyCertificateInfoSuccess(AuthenticationBean companyBean);
    }

    interface Presenter {
        void getCompanyCertificateInfo(HashMap<String, String> params);
    }
}
