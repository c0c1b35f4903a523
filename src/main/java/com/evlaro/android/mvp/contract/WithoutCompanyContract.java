/*
 * Contract that loads user info and company info and logs out. The logout Observable emits
 * LogoutBean directly, not wrapped in BaseBean, the same as in SystemSettingContract. The two info
 * calls are wrapped in BaseBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.PersonaInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WithoutCompanyContract {
    interface Model {
        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> map);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);

        Observable<LogoutBean> logout(HashMap<String, String> map);
    }

    interface View extends BaseView {
        /**
         * Receives the PersonaInfoBean from inside the Model's BaseBean. SecurityLoginContract
         * declares the same getUserInfo and getCompanyInfo signatures.
         */
        void getUserInfoSuccess(PersonaInfoBean result);

        void getCompanyInfoSuccess(CompanyMessageBean result);

        void logoutSuccess(LogoutBean result);
    }

    interface Presenter {
        void getUserInfo(HashMap<String, String> map);

        void getCompanyInfo(HashMap<String, String> map);

        void logout(HashMap<String, String> map);
    }
}
