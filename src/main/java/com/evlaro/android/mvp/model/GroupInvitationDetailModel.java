/*
 * Serves a group invitation with two service calls: reading invitation info and joining a group.
 * Each returns the ApiService proxy's Observable as is.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupInviteBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.mvp.contract.GroupInvitationDetailContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class GroupInvitationDetailModel implements GroupInvitationDetailContract.Model {
    /**
     * Same body-encoding request as GroupChatSettingModel.joinGroups: RequestBodyUtil turns the
     * map into a RequestBody before the call.
     */
    @Override
    public Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).joinGroups(body);
    }

    /**
     * Passes the map itself rather than a body.
     */
    @Override
    public Observable<BaseBean<GroupInviteBean>> getInfoByInviteId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getInfoByInviteId(map);
    }
}
