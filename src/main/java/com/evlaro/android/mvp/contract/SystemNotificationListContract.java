/*
 * Contract for a notification list screen with two type lookups and one to-do list fetch. Both
 * lookups emit a List of SystemNotificationTypeBean inside a BaseBean, and the View receives that
 * List directly as the payload.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface SystemNotificationListContract {
    interface Model {
        Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysToDoType(HashMap<String, String> map);

        Observable<BaseBean<SystemNotificationBean>> getSysToDoList(HashMap<String, String> map);

        Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysNotifyType(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void findSysToDoTypeSuccess(List<SystemNotificationTypeBean> result);

        /**
         * Uses the same SystemNotificationBean as the notify list in SystemNotifyContract. Unlike
         * SystemToDoContract, this contract declares no load-more callback for the to-do list.
         */
        void getSysToDoListSuccess(SystemNotificationBean result);

        void findSysNotifyTypeSuccess(List<SystemNotificationTypeBean> result);
    }

    interface Presenter {
        void findSysToDoType(HashMap<String, String> map);

        void getSysToDoList(HashMap<String, String> map);

        void findSysNotifyType(HashMap<String, String> map);
    }
}
