/*
 * Declares a one-request message-report contract whose Model payload is an untyped Object and
 * whose View callback takes no argument, so only success itself reaches the View.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface MessageReportContract {
    interface View extends BaseView {

        void messageReportSuccess();
    }

    interface Model {

        Observable<BaseBean<Object>> messageReport(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void messageReport(HashMap<String, String> hashMap);
    }
}
