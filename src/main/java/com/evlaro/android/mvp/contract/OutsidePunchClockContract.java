/*
 * Pairs two requests across presenter, model and view: fetching an AliTokenBean and saving outside
 * clock-in data. saveOutChockInInfo's model yields BaseBean<Object>, and its view callback takes
 * no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OutsidePunchClockContract {

    interface View extends BaseView {
        void getAliTokenSuccess(AliTokenBean bean);
        void saveOutChockInInfoSuccess();
    }

    interface Presenter {
        void getAliToken(HashMap<String, String> params);
        void saveOutChockInInfo(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params);
        Observable<BaseBean<Object>> saveOutChockInInfo(HashMap<String, String> params);

    }
}
