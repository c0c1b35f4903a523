/*
 * Model for the new-friend screen, covering listing friend requests, agreeing to or refusing one,
 * and deleting entries from the list. Each method passes its params map unchanged to one
 * ApiService call obtained from RetrofitUtil and returns that Observable without adding schedulers
 * or error handling.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.AgreeAndRefuseFriendBean;
import com.evlaro.android.bean.message.DeleteFriendsListBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.mvp.contract.NewFriendContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class NewFriendModel implements NewFriendContract.Model{
    /**
     * getFriendList is served by the service method named friendList, so the names differ when
     * tracing the endpoint.
     */
    @Override
    public Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).friendList(params);
    }

    @Override
    public Observable<BaseBean<AgreeAndRefuseFriendBean>> agreeAndRefuseFriend(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).agreeAndRefuseFriend(params);
    }

    @Override
    public Observable<BaseBean<DeleteFriendsListBean>> deleteFriendsList(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).deleteFriendsList(params);
    }
}
