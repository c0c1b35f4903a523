/*
 * Contract for reporting when watching starts and when it ends, both Model calls emitting a
 * BaseTrainBean with an untyped payload.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LivePastVideoContract {

    interface Model {
        Observable<BaseTrainBean<Object>> updateBeginWatch(HashMap<String, String> map);

        Observable<BaseTrainBean<Object>> updateEndWatch(HashMap<String, String> map);
    }

    interface View extends BaseView {
        /**
         * The String id passed here is not a typed field of the begin-watch result, whose payload
         * is Object.
         */
        void updateBeginWatchSuccess(String id);

        void updateEndWatchSuccess();
    }

    interface Presenter {
        void updateBeginWatch(HashMap<String, String> map);

        void updateEndWatch(HashMap<String, String> map);
    }

}
