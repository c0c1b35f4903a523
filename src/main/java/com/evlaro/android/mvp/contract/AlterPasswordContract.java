/*
 * Interfaces for changing the password: one Model call with string parameters, whose
 * AlterPasswordBean result goes to the View's alterPasswordSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AlterPasswordBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:修改密码
 */

public interface AlterPasswordContract {
    interface Model {
        Observable<BaseBean<AlterPasswordBean>> alterPassword(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void alterPasswordSuccess(AlterPasswordBean msg);
    }

    interface Presenter {
        void alterPassword(HashMap<String,String> params);
    }
}
