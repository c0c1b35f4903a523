/*
 * Defines the roles for a single function's settings screen, which reads and sets topping.
 * getTopping yields a TopStatusBean for the View, and setTopping's Object-typed result leaves its
 * callback without an argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.TopStatusBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:单个功能设置界面
 */
public interface EventMessageSettingContract {
    interface Model {
        Observable<BaseBean<TopStatusBean>> getTopping(HashMap<String, String> map);

        Observable<BaseBean<Object>> setTopping(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getToppingSuccess(TopStatusBean response);

        void setToppingSuccess();
    }

    interface Presenter {
        void getTopping(HashMap<String, String> map);

        void setTopping(HashMap<String, String> map);
    }
}
