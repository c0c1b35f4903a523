/*
 * Contract for fetching a token through getIMToken: the Model emits a BaseBean of IMTokenBean, but
 * the View callback takes a raw BaseBean plus the fromMethod string.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.IMTokenBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IMInfoUtilContract {

    interface Model {
        Observable<BaseBean<IMTokenBean>> getIMToken(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getIMTokenSuccess(BaseBean baseBean, String fromMethod);
    }

    interface Presenter {
        /**
         * fromMethod is not part of the Model call, which takes only the map; it is handed back in
         * getIMTokenSuccess so the View can tell which caller asked for the token.
         */
        void getIMToken(HashMap<String, String> map, String fromMethod);
    }

}
