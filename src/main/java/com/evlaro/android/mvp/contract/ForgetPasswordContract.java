/*
 * Defines the roles for resetting a forgotten password through three requests: a picture code, an
 * SMS code and the reset itself. Each takes a string parameter map. The View callbacks for the
 * code requests take PictureCodeBean and SMSCodeBean, while the reset result is typed Object, so
 * resetPasswordSuccess takes no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:忘记密码界面
 */
public interface ForgetPasswordContract {
    interface Model {
        Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> map);

        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> map);

        Observable<BaseBean<Object>> resetPassword(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getPictureSuccess(PictureCodeBean response);

        void getSMSCodeSuccess(SMSCodeBean response);

        void resetPasswordSuccess();
    }

    interface Presenter {
        void getPictureCode(HashMap<String, String> map);

        void getSMSCode(HashMap<String, String> map);

        void resetPassword(HashMap<String, String> map);
    }
}
