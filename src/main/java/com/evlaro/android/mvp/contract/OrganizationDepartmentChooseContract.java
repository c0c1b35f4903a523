/*
 * Declares the model-view-presenter roles for choosing a department, loading company info, the
 * company logo and department details. Each Presenter method takes a string map and has a
 * same-named Model method returning an Observable of a BaseBean-wrapped payload. The View gets
 * each payload unwrapped through its own callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationDepartmentChooseContract {
    interface View extends BaseView {

        void getCompanyInfoSuccess(CompanyMessageBean info);

        void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean);

        void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean);
    }

    interface Model {

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> hashMap);

        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getCompanyInfo(HashMap<String, String> hashMap);

        void getCompanyLogo(HashMap<String, String> hashMap);

        void getDepartmentMessage(HashMap<String, String> hashMap);
    }
}
