/*
 * Interfaces for adding positions from a department, with the same department-info and
 * company-info calls as the member variant. Each Model Observable is paired with one Presenter
 * method and one View success callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:从部门添加职位
 */

public interface AddPositionByDepartmentContract {
    interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String,String> params);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void getDepartmentMessageSuccess(DepartmentMessageBean msg);

        void getCompanyInfoSuccess(CompanyMessageBean msg);
    }

    interface Presenter {
        void getDepartmentMessage(HashMap<String,String> params);

        void getCompanyInfo(HashMap<String,String> params);
    }
}
