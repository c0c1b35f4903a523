/*
 * Declares a one-request contract for the next level of department choosing: a string map goes in,
 * and the View receives the DepartmentMessageBean unwrapped from the Model's BaseBean-wrapped
 * Observable.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationDepartmentChooseNextContract {
    interface View extends BaseView {

        void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean);
    }

    interface Model {

        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getDepartmentMessage(HashMap<String, String> hashMap);
    }
}
