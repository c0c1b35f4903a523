/*
 * Contract for a paged live list: one Model call, getLiveList, emits a LiveListBean wrapped in
 * BaseTrainBean rather than BaseBean, and the Presenter and View split into first-load and
 * load-more pairs carrying that bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LiveListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LiveListContract {

    interface Model {
        Observable<BaseTrainBean<LiveListBean>> getLiveList(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getLiveListSuccess(LiveListBean liveListBean);

        void loadMoreLiveListSuccess(LiveListBean liveListBean);
    }

    interface Presenter {
        void getLiveList(HashMap<String, String> map);

        void loadMoreLiveList(HashMap<String, String> map);
    }

}
