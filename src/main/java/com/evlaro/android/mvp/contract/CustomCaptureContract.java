/*
 * Defines the roles behind the QR card scan result screen, which can join a group or add a friend.
 * The Model calls return BaseBean wrappers, and the View callbacks are typed with their
 * JoinGroupBean or AddFriendsBean contents.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.JoinGroupBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:二维码名片扫码结果界面
 */
public interface CustomCaptureContract {
    interface Model {
        Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map);

        Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String resource);
    }

    interface View extends BaseView {
        void joinGroupsSuccess(JoinGroupBean response);

        void AddFriendsSuccess(AddFriendsBean response);
    }

    interface Presenter {
        void joinGroups(HashMap<String, String> map);

        /**
         * Takes a string parameter map plus an extra String, matching the two parameters of the
         * Model's AddFriends call.
         */
        void addFriends(HashMap<String, String> map, String loadFailedDueTo);
    }
}
