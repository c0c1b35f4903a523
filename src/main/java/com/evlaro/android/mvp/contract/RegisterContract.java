/*
 * Declares the Model, View and Presenter for registration with picture-code and SMS-code steps.
 * Each Model call returns an RxJava Observable of a BaseBean-wrapped result, and each View
 * callback takes the inner bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.RegisterBean;
import com.evlaro.android.bean.SMSCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface RegisterContract {
    interface Model {
        Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map);

        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map);

        Observable<BaseBean<RegisterBean>> register(HashMap<String, String> map);

    }

    interface View extends BaseView {
        /**
         * Receives the SMSCodeBean from inside the BaseBean that Model.getSMSCode emits. The order
         * here differs from the Model, so match methods by name, not by position.
         */
        void getSMSCodeSuccess(SMSCodeBean result);

        void getPictureSuccess(PictureCodeBean result);

        void registerSuccess(RegisterBean result);

    }

    interface Presenter {
        void getSMSCode(HashMap<String, String> map);

        void getPictureCode(HashMap<String, String> map);

        void register(HashMap<String, String> map);

    }
}
