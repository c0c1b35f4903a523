/*
 * Declares the view, presenter and model roles for organization management as nested interfaces.
 * Each presenter method has a model method with the same name and parameters, which returns an
 * RxJava Observable of BaseBean, and a view callback with the same name plus a Success suffix.
 * Where the model result is BaseBean<Object>, the view callback takes no argument; in the other
 * cases the callback receives the bean type carried inside the BaseBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanySettingBeans;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationManageContract {

    interface View extends BaseView {
        void getCompanySettingSuccess(CompanySettingBeans bean);
        void updateCompanySettingSuccess();

        void getCompanyLogoSuccess(CompanyLogoBean bean);
        void getAliTokenSuccess(AliTokenBean bean);

        void editCompanyInfoSuccess();

        void setOrgDisplayLevelSuccess();
    }

    interface Presenter {
        void getCompanySetting(HashMap<String, String> params);
        /**
         * The key is a separate argument here and in the model's matching method, not an entry in
         * the map.
         */
        void updateCompanySetting(HashMap<String, String> params, String key);

        void getCompanyLogo(HashMap<String, String> params);
        void getAliToken(HashMap<String, String> params);

        /**
         * Unlike the other requests in this contract, this map takes Object values, in both the
         * presenter and the model signatures.
         */
        void editCompanyInfo(HashMap<String, Object> params);

        void setOrgDisplayLevel(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<CompanySettingBeans>> getCompanySetting(HashMap<String, String> params);
        Observable<BaseBean<Object>> updateCompanySetting(HashMap<String, String> params, String key);

        Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> params);
        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params);

        Observable<BaseBean<Object>> editCompanyInfo(HashMap<String, Object> params);

        Observable<BaseBean<Object>> setOrgDisplayLevel(HashMap<String, String> params);
    }
}
