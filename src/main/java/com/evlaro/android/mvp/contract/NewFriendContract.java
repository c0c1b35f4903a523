/*
 * Declares the model-view-presenter roles for handling friend requests: agreeing or refusing,
 * listing, and deleting from the list. Each Presenter method takes a string map and has a
 * same-named Model method returning an Observable of a BaseBean-wrapped payload. Each payload's
 * bean type matches one View success callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.AgreeAndRefuseFriendBean;
import com.evlaro.android.bean.message.DeleteFriendsListBean;
import com.evlaro.android.bean.message.FriendListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface NewFriendContract {
    interface View extends BaseView {

        /**
         * A single callback serves both agree and refuse, so the View cannot tell the two apart by
         * which method is invoked.
         */
        void agreeAndRefuseFriendSuccess(AgreeAndRefuseFriendBean agreeAndRefuseFriendBean);
        void getFriendListSuccess(FriendListBean friendListBean);

        void deleteFriendsListSuccess(DeleteFriendsListBean deleteFriendsListBean);
    }

    interface Model {

        Observable<BaseBean<AgreeAndRefuseFriendBean>> agreeAndRefuseFriend(HashMap<String, String> hashMap);

        Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> hashMap);

        Observable<BaseBean<DeleteFriendsListBean>> deleteFriendsList(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void agreeAndRefuseFriend(HashMap<String, String> hashMap);

        void getFriendList(HashMap<String, String> hashMap);

        void deleteFriendsList(HashMap<String, String> hashMap);
    }
}
