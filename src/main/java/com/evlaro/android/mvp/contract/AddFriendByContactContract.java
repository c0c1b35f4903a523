/*
 * Interfaces for adding friends from phone contacts: checking which mobile numbers are in the
 * company, and sending a friend request with a way string.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MobileCheckInCompanyBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:通讯录添加好友
 */

public interface AddFriendByContactContract {
    interface Model {
        Observable<BaseBean<List<MobileCheckInCompanyBean>>> mobilesCheckInCompany(HashMap<String, String> params);

        /**
         * The Model names this AddFriends with a capital A while the Presenter uses addFriends, so
         * implementers must match each spelling.
         */
        Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> params, String way);
    }

    interface View extends BaseView {
        void mobilesCheckInCompanySuccess(List<MobileCheckInCompanyBean> bean);

        void AddFriendsSuccess(AddFriendsBean bean);
    }

    interface Presenter {
        void mobilesCheckInCompany(HashMap<String, String> params);

        void addFriends(HashMap<String, String> params, String way);
    }
}
