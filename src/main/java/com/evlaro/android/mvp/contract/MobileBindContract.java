/*
 * Declares the model-view-presenter roles for binding a mobile number, pairing SMS and picture
 * verification-code requests with company info, user info and third-party login. Each Presenter
 * method takes a string map and has a same-named Model method returning an Observable of a
 * BaseBean-wrapped payload.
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

public interface MobileBindContract {
    interface View extends BaseView {

        void getSMSCodeSuccess(SMSCodeBean smscodeBean);

        /**
         * This callback is named getPictureSuccess rather than after getPictureCode, yet its
         * PictureCodeBean parameter is the type that request returns.
         */
        void getPictureSuccess(PictureCodeBean pictureBean);

        void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean);

        void getUserInfoSuccess(PersonaInfoBean personaInfoBean);

        /**
         * Receives the whole BaseBean wrapper around the LoginSuccessBean, as the same callback
         * does in LoginMainContract, rather than the bare payload.
         */
        void thirdLoginSuccess(BaseBean<LoginSuccessBean> jsonObjectBaseBean);
    }

    interface Model {

        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> hashMap);

        Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> hashMap);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<LoginSuccessBean>> thirdLogin(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getSMSCode(HashMap<String, String> hashMap);

        void getPictureCode(HashMap<String, String> hashMap);

        void getCompanyInfo(HashMap<String, String> hashMap);

        void getUserInfo(HashMap<String, String> hashMap);

        void thirdLogin(HashMap<String, String> hashMap);
    }
}
