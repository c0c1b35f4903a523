/*
 * Interfaces for raising an alert report: loading report types, submitting the report, loading
 * alarm info, loading an EventUrlBean and fetching an AliTokenBean. Each Model method returns an
 * Observable of BaseBean and has a Presenter method of the same name. Each also has a View
 * callback with the same name plus a Success suffix.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AlarmInfoBean;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.bean.EventUrlBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:发起上报
 */

public interface AlertReportContract {
    interface Model {
        Observable<BaseBean<List<EventReportType>>> getAlertTypeV2(HashMap<String, String> params);

        /**
         * This is the only call here with Object-valued parameters; its result body is typed
         * Object, and alertReportV2Success takes no data.
         */
        Observable<BaseBean<Object>> alertReportV2(HashMap<String, Object> params);

        Observable<BaseBean<AlarmInfoBean>> getAlarmInfoList(HashMap<String, String> params);

        Observable<BaseBean<EventUrlBean>> getEventListModel(HashMap<String, String> params);

        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String,String> params);

    }

    interface View extends BaseView {
        void getAlertTypeV2Success(List<EventReportType> typeV2List);

        void alertReportV2Success();

        void getAlarmInfoListSuccess(AlarmInfoBean alarmInfoBean);

        void getEventListModelSuccess(EventUrlBean eventUrlBean);

        void getAliTokenSuccess(AliTokenBean aliTokenBean);

    }

    interface Presenter {
        void getAlertTypeV2(HashMap<String, String> params);

        void alertReportV2(HashMap<String, Object> params);

        void getAlarmInfoList(HashMap<String, String> params);

        void getEventListModel(HashMap<String, String> params);

        void getAliToken(HashMap<String,String> params);

    }
}
