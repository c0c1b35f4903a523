/*
 * Interfaces for adding a friend by phone number: one Model call, given params and a way string,
 * returns an AddFriendsBean that the View receives.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:手机号添加好友
 */

public interface AddFriendByPhoneContract {
    interface Model {
        Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> params, String way);
    }

    interface View extends BaseView {
        void AddFriendsSuccess(AddFriendsBean bean);
    }

    interface Presenter {
        void addFriends(HashMap<String, String> params, String way);
    }
}
