/*
 * Defines the roles for creating a position in an office; the Model's result is a BaseBean of
 * Object, so the View's success callback carries no data.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:新建职位界面
 */
public interface CreatePositionContract {
    interface Model {
        Observable<BaseBean<Object>> createPositionInOffice(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void createPositionInOfficeSuccess();
    }

    interface Presenter {
        void createPositionInOffice(HashMap<String, String> map);
    }
}
