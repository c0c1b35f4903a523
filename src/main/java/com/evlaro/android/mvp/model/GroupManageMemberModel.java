/*
 * Lists a group's users and removes group slaves. Both methods hand the caller's map unchanged to
 * an ApiService proxy from RetrofitUtil and return its Observable, keeping no state between calls.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.RemoveGroupSlaveBean;
import com.evlaro.android.mvp.contract.GroupManageMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class GroupManageMemberModel implements GroupManageMemberContract.Model {
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findGroupsUserList(map);
    }

    /**
     * Counterpart of GroupManageAddModel.addGroupSlave, answered with a RemoveGroupSlaveBean
     * instead.
     */
    @Override
    public Observable<BaseBean<RemoveGroupSlaveBean>> removeGroupSlave(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).removeGroupSlave(map);
    }
}
