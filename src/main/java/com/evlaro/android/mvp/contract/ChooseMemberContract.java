/*
 * Interfaces for choosing people to remind: one Model call loads a FriendListBean from string
 * parameters and hands it to the View through getFriendListSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.FriendListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:选择提醒人
 */

public interface ChooseMemberContract {
    interface Model {
        Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void getFriendListSuccess(FriendListBean msg);
    }

    interface Presenter {
        void getFriendList(HashMap<String, String> params);
    }
}
