/*
 * Lists and deletes member join applications through ApiService. Each call forwards its String map
 * unchanged and returns the service Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.ApplyMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class ApplyMemberModel implements ApplyMemberContract.Model{


    @Override
    public Observable<BaseBean<ApplyJoinBean>> getApplyMemberList(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getApplyMemberList(params);
    }

    @Override
    public Observable<BaseBean<Object>> deleteMemberList(HashMap<String, String> params) {
        // Deletion yields an untyped Object payload, unlike the list call, which yields
        // ApplyJoinBean.
        return RetrofitUtil.getService(ApiService.class).deleteMemberList(params);
    }
}
