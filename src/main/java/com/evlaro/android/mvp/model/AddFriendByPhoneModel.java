/*
 * Sends a friend request found by phone through ApiService.addFriends and returns its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AddFriendByPhoneContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddFriendByPhoneModel implements AddFriendByPhoneContract.Model{

    @Override
    public Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String memberId) {
        // memberId is passed to the service separately from the map.
        return RetrofitUtil.getService(ApiService.class).addFriends(map,memberId);
    }
}
