/*
 * Contract with one call, using the same getDepartmentMessage signatures as the
 * department-switching contracts. A string map goes to the Presenter, the Model emits
 * BaseBean<DepartmentMessageBean>, and the View gets the DepartmentMessageBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SwitchPositionByCompanyContract {
    interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getDepartmentMessageSuccess(DepartmentMessageBean result);
    }

    interface Presenter {
        void getDepartmentMessage(HashMap<String, String> map);
    }
}
