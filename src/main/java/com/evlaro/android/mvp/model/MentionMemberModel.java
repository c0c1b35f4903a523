/*
 * Looks up group members for choosing whom to mention. It calls the same queryGroupUsers endpoint
 * as IMInfoProviderModel, passing the map unchanged and returning the unsubscribed Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.mvp.contract.MentionMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * function:Model
 */

public class MentionMemberModel implements MentionMemberContract.Model {
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).queryGroupUsers(map);
    }
}
