/*
 * Contract for loading response messages. The Model has one fetch that returns a BaseBean-wrapped
 * ResponseMessageBean, while the Presenter and View split it into an initial load and a load-more.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ResponseMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ResponseContract {
    interface Model {
        Observable<BaseBean<ResponseMessageBean>> getAllResponse(HashMap<String, String> map);

    }

    interface View extends BaseView {

        void getAllResponseSuccess(ResponseMessageBean result);

        /**
         * Takes the same type as getAllResponseSuccess, so the View can tell the two only by which
         * callback fires.
         */
        void loadMoreResponseSuccess(ResponseMessageBean result);
    }

    interface Presenter {

        void getAllResponse(HashMap<String, String> map);

        void loadMoreAllResponse(HashMap<String, String> map);
    }
}
