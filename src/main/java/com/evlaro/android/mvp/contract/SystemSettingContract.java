/*
 * Logout contract. Unlike most contracts here, the Model's Observable emits LogoutBean directly,
 * not inside a BaseBean, and the View receives that same LogoutBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.LogoutBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SystemSettingContract {
    interface Model {
        Observable<LogoutBean> logout(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void logoutSuccess(LogoutBean result);
    }

    interface Presenter {
        void logout(HashMap<String, String> map);
    }
}
