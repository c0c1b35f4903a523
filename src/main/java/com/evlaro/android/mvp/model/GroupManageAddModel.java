/*
 * Lists a group's users and adds group slaves. Each does so by passing the caller's map unchanged
 * to an ApiService proxy from RetrofitUtil and returning that Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddGroupSlaveBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.mvp.contract.GroupManageAddContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class GroupManageAddModel implements GroupManageAddContract.Model {
    /**
     * The same findGroupsUserList call also appears in GroupManageMemberModel and
     * GroupMemberModel, so all three share one endpoint and one result type.
     */
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findGroupsUserList(map);
    }

    @Override
    public Observable<BaseBean<AddGroupSlaveBean>> addGroupSlave(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).addGroupSlave(map);
    }
}
