/*
 * Contract with one call: it fetches an AliTokenBean inside a BaseBean and hands the inner bean to
 * getAliTokenSuccess. It keeps only the token call from WebContentContract and drops the two
 * reports.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WebContentRewriteContract {
    interface Model {
        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void getAliTokenSuccess(AliTokenBean result);

    }

    interface Presenter {
        void getAliToken(HashMap<String, String> map);


    }
}
