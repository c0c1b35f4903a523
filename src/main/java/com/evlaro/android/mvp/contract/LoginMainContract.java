/*
 * Declares the model-view-presenter roles for the WeChat state, third-party login, user info,
 * third-party login config and company info requests. Each Presenter method takes a string map and
 * has a same-named Model method returning an Observable of a BaseBean-wrapped payload. The View
 * gets one success callback per request.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.login.ThirdLoginConfigBean;
import com.evlaro.android.bean.login.WechatStateBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LoginMainContract {
    interface View extends BaseView {

        void getWechatStateSuccess(WechatStateBean wechatStateBean);

        /**
         * Unlike the other callbacks in this contract, this one receives the whole BaseBean
         * wrapper rather than its payload, so the implementer can inspect the wrapper as well as
         * the LoginSuccessBean inside it.
         */
        void thirdLoginSuccess(BaseBean<LoginSuccessBean> jsonObjectBaseBean);

        void getUserInfoSuccess(PersonaInfoBean personaInfoBean);

        void getThirdLoginConfigSuccess(ThirdLoginConfigBean thirdLoginConfigBean);

        void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean);
    }

    interface Model {

        Observable<BaseBean<WechatStateBean>> getWechatState(HashMap<String, String> hashMap);

        Observable<BaseBean<LoginSuccessBean>> thirdLogin(HashMap<String, String> hashMap);

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<ThirdLoginConfigBean>> getThirdLoginConfig(HashMap<String, String> hashMap);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getWechatState(HashMap<String, String> hashMap);

        void thirdLogin(HashMap<String, String> hashMap);

        void getUserInfo(HashMap<String, String> hashMap);

        void getThirdLoginConfig(HashMap<String, String> hashMap);

        void getCompanyInfo(HashMap<String, String> hashMap);
    }
}
