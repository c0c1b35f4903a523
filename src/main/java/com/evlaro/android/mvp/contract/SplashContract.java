/*
 * Contract for submitting mobile info. The map takes Object values, and the success callback has
 * no parameter, so the content of the emitted BaseBean<Object> never reaches the View.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SplashContract {
    interface Model {
        Observable<BaseBean<Object>> submitMobileInfo(HashMap<String, Object> map);
    }

    interface View extends BaseView {
        void submitMobileInfoSuccess();
    }

    interface Presenter {
        void submitMobileInfo(HashMap<String, Object> map);
    }
}
