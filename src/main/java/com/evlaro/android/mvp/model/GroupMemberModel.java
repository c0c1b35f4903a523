/*
 * Lists a group's users and transfers the group master. Each does so by passing the caller's map
 * unchanged to an ApiService proxy from RetrofitUtil and returning its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.TransferGroupMasterBean;
import com.evlaro.android.mvp.contract.GroupMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class GroupMemberModel implements GroupMemberContract.Model {
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findGroupsUserList(map);
    }

    /**
     * The reply is wrapped in a TransferGroupMasterBean. This class does not inspect it and leaves
     * any success check to the subscriber.
     */
    @Override
    public Observable<BaseBean<TransferGroupMasterBean>> transferGroupMaster(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).transferGroupMaster(map);
    }
}
