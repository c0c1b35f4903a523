/*
 * Contract for system notifications: look up notification types, fetch the notification list in an
 * initial form and a load-more form, and fetch an attendance list and an example id. Each Model
 * method emits a BaseBean-wrapped result, and each View callback takes the inner value, including
 * the two List payloads.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AttendanceListBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExampleIdBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface SystemNotifyContract {
    interface Model {
        Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysNotifyType(HashMap<String, String> map);

        Observable<BaseBean<SystemNotificationBean>> getSysNotifyList(HashMap<String, String> map);

        Observable<BaseBean<List<AttendanceListBean>>> getAttendanceList(HashMap<String, String> map);

        Observable<BaseBean<ExampleIdBean>> getExampleId(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void findSysNotifyTypeSuccess(List<SystemNotificationTypeBean> result);

        void getSysNotifyListSuccess(SystemNotificationBean result);

        void getAttendanceListSuccess(List<AttendanceListBean> result);

        void getExampleIdSuccess(ExampleIdBean result);

        /**
         * Takes the same SystemNotificationBean as getSysNotifyListSuccess. The Model declares no
         * separate load-more call, so getSysNotifyList is the only list fetch declared for both
         * Presenter list methods.
         */
        void loadMoreSysNotifyListSuccess(SystemNotificationBean result);
    }

    interface Presenter {
        void findSysNotifyType(HashMap<String, String> map);

        void getSysNotifyList(HashMap<String, String> map);

        void loadMoreSysNotifyList(HashMap<String, String> map);

        void getAttendanceList(HashMap<String, String> map);

        void getExampleId(HashMap<String, String> map);
    }
}
