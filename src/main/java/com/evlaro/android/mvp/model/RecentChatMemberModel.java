/*
 * Fetches recent chat members by forwarding the caller's map to ApiService.getRecentChatMember and
 * returning its Observable untouched. The class keeps no state.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.RecentChatMemberBean;
import com.evlaro.android.mvp.contract.RecentChatMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class RecentChatMemberModel implements RecentChatMemberContract.Model {

    @Override
    public Observable<BaseBean<RecentChatMemberBean>> getRecentChatMember(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getRecentChatMember(map);
    }
}
