/*
 * Contract for loading alert history: the Model emits a BaseBean whose payload is a List of
 * AlertHistoryBean, and the View callback receives that list itself rather than a wrapper bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AlertHistoryBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface HistoryEventContract {

    interface Model {
        Observable<BaseBean<List<AlertHistoryBean>>> getAlertHistory(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getAlertHistorySuccess(List<AlertHistoryBean> alertHistoryBean);
    }

    interface Presenter {
        void getAlertHistory(HashMap<String, String> map);
    }

}
