/*
 * Creates a position in an office and lists positions. Creation yields BaseBean<Object> and a
 * no-argument view callback. Listing yields a List of PositionBean from the bean package, which is
 * a different type from the organization subpackage's PositionBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PositionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface PositionListContract {

    interface View extends BaseView {
        void createPositionInOfficeSuccess();
        void getPositionListSuccess(List<PositionBean> data);
    }

    interface Presenter {
        void createPositionInOffice(HashMap<String, String> params);
        void getPositionList(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<Object>> createPositionInOffice(HashMap<String, String> params);
        Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> params);
    }
}
