/*
 * Defines the roles for one department message request: the Model result is a BaseBean of
 * DepartmentMessageBean, the Presenter method returns void, and the View callback takes the
 * DepartmentMessageBean itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentChooseNextContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getDepartmentMessageSuccess(DepartmentMessageBean response);
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getDepartmentMessage(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map);
    }
}
