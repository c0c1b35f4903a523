/*
 * Model, View and Presenter interfaces for the about-us screen, covering a version-update check
 * and a whitelist check. Each takes its string parameters as a HashMap. Model calls return RxJava
 * Observables of BaseBean-wrapped data, and the View gets unwrapped results plus failure from
 * BaseView.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WhiteListInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:关于我们
 */

public interface AboutUsContract {
    interface Model {
        Observable<BaseBean<VersionUpdateBean>> checkVersionUpdate(HashMap<String, String> params);

        Observable<BaseBean<WhiteListInfoBean>> checkWhiteList(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void checkVersionUpdateSuccess(VersionUpdateBean msg);

        void checkWhiteListSuccess(WhiteListInfoBean msg);

        /**
         * This overload takes the whole BaseBean wrapper, so implementers must provide both
         * version-update callbacks.
         */
        void checkVersionUpdateSuccess(BaseBean<VersionUpdateBean> msg);
    }

    interface Presenter {
        void checkVersionUpdate(HashMap<String, String> params);

        void checkWhiteList(HashMap<String, String> params);
    }
}
