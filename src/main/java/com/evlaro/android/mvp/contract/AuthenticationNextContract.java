/*
 * Interfaces for the second verification step: submitting the details, requesting an SMS code and
 * fetching an AliTokenBean, all with string parameters.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SMSCodeBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:企业实名认证第二步
 */

public interface AuthenticationNextContract {
    interface Model {
        Observable<BaseBean<Object>> commitMessage(HashMap<String, String> params);

        /**
         * The Model returns an SMSCodeBean, but getSMSCodeSuccess takes no argument, so the View
         * only learns that the request succeeded.
         */
        Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> params);


        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void commitMessageSuccess();

        void getSMSCodeSuccess();

        void getAliTokenSuccess(AliTokenBean aliTokenBean);
    }

    interface Presenter {
        void commitMessage(HashMap<String, String> params);

        void getSMSCode(HashMap<String,String> params);

        void getAliToken(HashMap<String, String> params);

    }
}
