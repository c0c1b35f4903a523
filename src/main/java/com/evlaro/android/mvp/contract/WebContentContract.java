/*
 * Contract for a web content screen that fetches an AliTokenBean and sends two reports: user
 * activity and location address.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WebContentContract {
    interface Model {
        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map);

        /**
         * Neither report method has a View callback, so no View method declared here receives
         * their BaseBean<Object> results.
         */
        Observable<BaseBean<Object>> userActiveReport(HashMap<String, String> map);

        Observable<BaseBean<Object>> userLocationAddressReport(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void getAliTokenSuccess(AliTokenBean result);

    }

    interface Presenter {
        void getAliToken(HashMap<String, String> map);

        void userActiveReport(HashMap<String, String> map);

        void userLocationAddressReport(HashMap<String, String> map);

    }
}
