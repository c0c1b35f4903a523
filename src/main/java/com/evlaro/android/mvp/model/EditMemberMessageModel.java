/*
 * Forwards member-editing requests to the network service: each method hands the caller's string
 * map unchanged to an ApiService proxy fetched from RetrofitUtil and returns that proxy's
 * Observable. No fields are kept, so calls share no state and may come in any order; subscribing
 * and choosing threads stay with the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.mvp.contract.EditMemberMessageContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class EditMemberMessageModel implements EditMemberMessageContract.Model {
    /**
     * Served by the service's getUserDetail call, the same one FriendsDetailModel uses.
     */
    @Override
    public Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserDetail(map);
    }

    @Override
    public Observable<BaseBean<Object>> deleteUser(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).deleteUser(map);
    }

    @Override
    public Observable<BaseBean<Object>> updateMemberMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).updateMemberMessage(map);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> findPositionListByOffice(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findPositionListByOffice(map);
    }
}
