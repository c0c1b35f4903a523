/*
 * Wraps two ApiService calls for adding friends from contacts. The first checks a set of mobile
 * numbers against the company, and the second sends a friend request. Both return the service
 * Observable as is.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MobileCheckInCompanyBean;
import com.evlaro.android.mvp.contract.AddFriendByContactContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class AddFriendByContactModel implements AddFriendByContactContract.Model{

    @Override
    public Observable<BaseBean<List<MobileCheckInCompanyBean>>> mobilesCheckInCompany(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).mobilesCheckInCompany(params);
    }

    @Override
    public Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String memberId) {
        // The model method AddFriends calls the service's addFriends, and memberId is passed
        // alongside the map.
        return RetrofitUtil.getService(ApiService.class).addFriends(map,memberId);
    }
}
