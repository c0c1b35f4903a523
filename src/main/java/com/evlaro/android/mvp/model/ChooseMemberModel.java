/*
 * Supplies the friend list for choosing members by handing the caller's map to
 * ApiService.friendList and returning its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.mvp.contract.ChooseMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChooseMemberModel implements ChooseMemberContract.Model {
    @Override
    public Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> map) {
        // The map is passed on as given, and the class holds no state; nothing here adds or checks
        // keys.
        return RetrofitUtil.getService(ApiService.class).friendList(map);
    }
}
