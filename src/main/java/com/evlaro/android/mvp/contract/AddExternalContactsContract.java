/*
 * Interfaces for managing external contacts: add, delete and update, each returning
 * BaseBean<Object> and reporting success to the View without data.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:添加外部联系人
 */

public interface AddExternalContactsContract {
    interface Model {
        Observable<BaseBean<Object>> addOutFriendLists(HashMap<String, Object> params);

        /**
         * Delete takes a String-valued map, while add and update take Object values.
         */
        Observable<BaseBean<Object>> deleteOutFriends(HashMap<String, String> params);

        Observable<BaseBean<Object>> updateOutFriends(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void addOutFriendListsSuccess();

        void deleteOutFriendsSuccess();

        void updateOutFriendsSuccess();
    }

    interface Presenter {
        void addOutFriendLists(HashMap<String, Object> params);

        void deleteOutFriends(HashMap<String, String> params);

        void updateOutFriends(HashMap<String, Object> params);
    }
}
