/*
 * Defines one request for department details, a model method returning an Observable of
 * BaseBean<DepartmentMessageBean>, and a view Success callback that receives the
 * DepartmentMessageBean itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationPositionByDepartmentContract {

    interface View extends BaseView {
        void getDepartmentMessageSuccess(DepartmentMessageBean bean);
    }

    interface Presenter {
        void getDepartmentMessage(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params);
    }
}
