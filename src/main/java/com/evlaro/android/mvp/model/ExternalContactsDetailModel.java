/*
 * Fetches an external contact's details, posts business records and sends friend requests. Each
 * does so by handing the caller's map to an ApiService proxy from RetrofitUtil and returning that
 * proxy's Observable unchanged. No state is kept between calls.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.mvp.contract.ExternalContactsDetailContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class ExternalContactsDetailModel implements ExternalContactsDetailContract.Model {
    @Override
    public Observable<BaseBean<ExternalMemberDetailBean>> getOutFriendsById(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getOutFriendsById(map);
    }

    @Override
    public Observable<BaseBean<Object>> businessRecords(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).businessRecords(map);
    }

    /**
     * Unlike the other two methods, this one forwards the extra string ss as a second argument to
     * the service's addFriends call.
     */
    @Override
    public Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String ss) {
        return RetrofitUtil.getService(ApiService.class).addFriends(map,ss);
    }
}
