/*
 * Declares a one-request contract that fetches a company logo: the Model returns an Observable of
 * a BaseBean-wrapped CompanyLogoBean, and the View receives the bean unwrapped through
 * getCompanyLogoSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface MyCardContract {
    interface View extends BaseView {

        void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean);
    }

    interface Model {

        Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getCompanyLogo(HashMap<String, String> hashMap);
    }
}
