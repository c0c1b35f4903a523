/*
 * Contract for a login flow that can request a picture code and an SMS code, log in, and load the
 * user's personal and company info. Model methods return RxJava Observables of BaseBean-wrapped
 * beans. Each Presenter method takes a string map and has a View success callback of the same name
 * that receives the inner bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SecurityLoginContract {
    interface Model {
        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map);

        Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map);

        /**
         * Emits a LoginSuccessBean. User details and company details are fetched by separate
         * methods, each with its own map, not by this call.
         */
        Observable<BaseBean<LoginSuccessBean>> securityLogin(HashMap<String, String> map);

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getSMSCodeSuccess(SMSCodeBean result);

        void getPictureSuccess(PictureCodeBean result);

        void securityLoginSuccess(LoginSuccessBean result);

        void getUserInfoSuccess(PersonaInfoBean result);

        void getCompanyInfoSuccess(CompanyMessageBean result);
    }

    interface Presenter {
        void getSMSCode(HashMap<String, String> map);

        void getPictureCode(HashMap<String, String> map);

        void securityLogin(HashMap<String, String> map);

        void getUserInfo(HashMap<String, String> map);

        void getCompanyInfo(HashMap<String, String> map);
    }
}
