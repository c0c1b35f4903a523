/*
 * Declares the three roles of the login screen's model-view-presenter split. A Presenter's methods
 * each take a string-to-string parameter map and return nothing. A Model's same-named methods each
 * return an RxJava Observable of a BaseBean-wrapped payload. A View's callbacks receive that
 * payload unwrapped. Because every Presenter method returns void, any result has to come back
 * through a View callback rather than to the caller.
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

public interface LoginContract {
    interface View extends BaseView {

        void loginSuccess(LoginSuccessBean loginSuccessBean);

        /**
         * This callback receives the same bean type as loginSuccess, so the callback invoked, not
         * the payload type, tells which of the two login requests succeeded.
         */
        void securityLoginSuccess(LoginSuccessBean securityLoginSuccessBean);

        void getUserInfoSuccess(PersonaInfoBean personaInfoBean);

        void getSMSCodeSuccess(SMSCodeBean smscodeBean);

        void getPictureSuccess(PictureCodeBean pictureBean);

        void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean);

    }

    interface Model {

        Observable<BaseBean<LoginSuccessBean>> login(HashMap<String, String> hashMap);

        Observable<BaseBean<LoginSuccessBean>> securityLogin(HashMap<String, String> hashMap);

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> hashMap);

        Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> hashMap);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void login(HashMap<String, String> hashMap);

        void securityLogin(HashMap<String, String> hashMap);

        void getUserInfo(HashMap<String, String> hashMap);

        void getSMSCode(HashMap<String, String> hashMap);

        void getPictureCode(HashMap<String, String> hashMap);

        void getCompanyInfo(HashMap<String, String> hashMap);
    }
}
