/*
 * Contract with one call. The Presenter takes a string map, the Model returns an Observable of
 * BaseBean<DepartmentMessageBean>, and getDepartmentMessageSuccess receives the unwrapped
 * DepartmentMessageBean, the same as in the other switching contracts.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SwitchPositionByDepartmentContract {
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
