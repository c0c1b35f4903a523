/*
 * Loads a person's details by passing the caller's map unchanged to the service's getUserDetail
 * call and returning its Observable. EditMemberMessageModel.getMemberDetail uses the same
 * endpoint.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.mvp.contract.FriendsDetailContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class FriendsDetailModel implements FriendsDetailContract.Model {
    @Override
    public Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserDetail(map);
    }
}
