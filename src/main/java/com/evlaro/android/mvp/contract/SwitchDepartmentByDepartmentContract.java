/*
 * Contract with one call: the Model emits a BaseBean-wrapped DepartmentMessageBean for a string
 * map, and the View receives the inner bean. Both SwitchPosition contracts declare exactly the
 * same signatures.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SwitchDepartmentByDepartmentContract {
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
