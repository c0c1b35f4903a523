/*
 * Provides the chat info presenter's one call: looking up group members. It passes the map to the
 * queryGroupUsers endpoint and returns the Observable without subscribing. MentionMemberModel
 * calls the same endpoint.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.mvp.contract.IMInfoProviderContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class IMInfoProviderModel implements IMInfoProviderContract.Model {
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).queryGroupUsers(map);
    }
}
