/*
 * Defines the roles for the external contacts list. Every Model and Presenter method takes a
 * parameter map plus a searchFriendType String. The Presenter and View split the request into a
 * plain fetch and a load-more variant, while the Model has a single getOutFriendsList call whose
 * signature fits both.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.OutFriendsListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:外部联系人列表
 */
public interface ExternalContactsContract {
    interface Model {
        Observable<BaseBean<OutFriendsListBean>> getOutFriendsList(HashMap<String, String> map, String searchFriendType);
    }

    interface View extends BaseView {
        void getOutFriendsListSuccess(OutFriendsListBean response);
        void loadMoreOutFriendsListSuccess(OutFriendsListBean response);
    }

    interface Presenter {
        void getOutFriendsList(HashMap<String, String> map, String searchFriendType);
        void loadMoreOutFriendsList(HashMap<String, String> map, String searchFriendType);
    }
}
