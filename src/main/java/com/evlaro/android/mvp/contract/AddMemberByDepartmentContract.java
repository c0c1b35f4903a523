/*
 * Interfaces for adding members from a department: loading department info and company info. The
 * Presenter's queryCompanyMessage also yields a CompanyMessageBean through its own View callback,
 * while getCompanyInfo is the Model's only call for company data.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:从部门添加成员
 */

public interface AddMemberByDepartmentContract {
    interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String,String> params);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void getDepartmentMessageSuccess(DepartmentMessageBean msg);

        void getCompanyInfoSuccess(CompanyMessageBean msg);

        /**
         * This takes the same CompanyMessageBean type as getCompanyInfoSuccess but is a separate
         * callback, so the View can tell the two requests apart.
         */
        void queryCompanyMessageSuccess(CompanyMessageBean msg);
    }

    interface Presenter {
        void getDepartmentMessage(HashMap<String,String> params);
        void getCompanyInfo(HashMap<String,String> params);

        void queryCompanyMessage(HashMap<String,String> params);
    }
}
