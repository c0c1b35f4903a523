/*
 * Contract for the system to-do screen. It has a type lookup that emits a List of
 * SystemNotificationTypeBean and a to-do list fetch that emits SystemNotificationBean, both
 * wrapped in BaseBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface SystemToDoContract {
    interface Model {
        Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysToDoType(HashMap<String, String> map);

        Observable<BaseBean<SystemNotificationBean>> getSysToDoList(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void findSysToDoTypeSuccess(List<SystemNotificationTypeBean> result);

        void getSysToDoListSuccess(SystemNotificationBean result);

        /**
         * Has the same parameter type as getSysToDoListSuccess. getSysToDoList is the only list
         * fetch on the Model, and it is declared for both the initial and the load-more Presenter
         * methods.
         */
        void loadMoreSysToDoListSuccess(SystemNotificationBean result);
    }

    interface Presenter {
        void findSysToDoType(HashMap<String, String> map);

        void getSysToDoList(HashMap<String, String> map);

        void loadMoreSysToDoList(HashMap<String, String> map);
    }
}
