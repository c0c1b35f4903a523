/*
 * Defines the roles for an external contact's detail screen with three requests: business records,
 * adding a friend and fetching the contact by id. Each Model call emits a BaseBean, and the View
 * callbacks receive the AddFriendsBean and ExternalMemberDetailBean contents.
 * businessRecordsSuccess takes nothing because that result is typed Object.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:外部联系人详情界面
 */
public interface ExternalContactsDetailContract {
    interface Model {
        Observable<BaseBean<Object>> businessRecords(HashMap<String, String> map);

        Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String resource);

        Observable<BaseBean<ExternalMemberDetailBean>> getOutFriendsById(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void businessRecordsSuccess();

        void AddFriendsSuccess(AddFriendsBean response);

        void getOutFriendsByIdSuccess(ExternalMemberDetailBean response);
    }

    interface Presenter {
        void businessRecords(HashMap<String, String> map);

        void addFriends(HashMap<String, String> map, String resource);

        void getOutFriendsById(HashMap<String, String> map);
    }
}
