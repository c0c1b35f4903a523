/*
 * Declares the model-view-presenter roles for a nested step of organization choosing, loading
 * department details and company info. Each Presenter method takes a string map and has a
 * same-named Model method returning an Observable of a BaseBean-wrapped payload, which the
 * matching View callback receives unwrapped.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationChooseNextContract {
    interface View extends BaseView {

        void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean);

        void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean);
    }

    interface Model {

        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> hashMap);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getDepartmentMessage(HashMap<String, String> hashMap);

        void getCompanyInfo(HashMap<String, String> hashMap);
    }
}
