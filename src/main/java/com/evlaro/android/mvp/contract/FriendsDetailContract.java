/*
 * Declares the three roles for loading one member's detail: a Model call emitting an RxJava
 * Observable of a BaseBean wrapping PersonDetailBean, a Presenter entry taking the same string
 * map, and a View callback receiving the unwrapped bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface FriendsDetailContract {

    interface Model {
        Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getMemberDetailSuccess(PersonDetailBean personDetailBean);
    }

    interface Presenter {
        void getMemberDetail(HashMap<String, String> map);
    }

}
