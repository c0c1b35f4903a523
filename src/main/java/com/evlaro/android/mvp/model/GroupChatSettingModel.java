/*
 * Serves group chat settings with four service calls: listing group users, updating group info,
 * joining and quitting. Each call fetches an ApiService proxy from RetrofitUtil and returns its
 * Observable untouched. No state is shared between them, so the calls can run in any order.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupQuitUsersBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.UpdateGroupsInfoBean;
import com.evlaro.android.mvp.contract.GroupChatSettingContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class GroupChatSettingModel implements GroupChatSettingContract.Model {
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).queryGroupUsers(map);
    }

    @Override
    public Observable<BaseBean<UpdateGroupsInfoBean>> updateGroupsInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).updateGroupsInfo(map);
    }

    /**
     * Only this method turns the map into a request body first, because the service's joinGroups
     * takes that body. The other three calls take the map itself.
     */
    @Override
    public Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).joinGroups(body);
    }

    @Override
    public Observable<BaseBean<GroupQuitUsersBean>> groupQuitUsers(HashMap<String,String> map)
    {
        return RetrofitUtil.getService(ApiService.class).groupQuitUsers(map);
    }
}
