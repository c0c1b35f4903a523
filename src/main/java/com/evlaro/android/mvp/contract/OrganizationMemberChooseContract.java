/*
 * Pairs two requests, company info and department details, across presenter, model and view. Each
 * model method returns an RxJava Observable of BaseBean, and the view's Success callback receives
 * the bean type carried inside that BaseBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationMemberChooseContract {

    interface View extends BaseView {
        void getCompanyInfoSuccess(CompanyMessageBean bean);
        void getDepartmentMessageSuccess(DepartmentMessageBean bean);
    }

    interface Presenter {
        void getCompanyInfo(HashMap<String, String> params);
        void getDepartmentMessage(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> params);
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params);

    }
}
