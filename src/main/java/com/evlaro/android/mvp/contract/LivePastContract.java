/*
 * Contract for loading past live items: the Model emits a BaseTrainBean whose payload is a List of
 * LivePastItemBean, and the View callback receives the list itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LivePastItemBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface LivePastContract {

    interface Model {
        Observable<BaseTrainBean<List<LivePastItemBean>>> getLivePastList(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getLivePastListSuccess(List<LivePastItemBean> list);
    }

    interface Presenter {
        void getLivePastList(HashMap<String, String> map);
    }

}
