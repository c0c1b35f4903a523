/*
 * Network model for the conversation screen, covering group members, group info and settings,
 * master/slave checks, company watermark, action upload and a version check on the target user.
 * Each method gets an ApiService from RetrofitUtil and returns its Observable unchanged, so the
 * subscriber owns threading and errors. The class holds no fields, so the calls are independent of
 * one another and need no set order.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CheckApproveResultBean;
import com.evlaro.android.bean.CheckMasterBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.MyConversationContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MyConversationModel implements MyConversationContract.Model{
    @Override
    public Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> groupId) {
        return RetrofitUtil.getService(ApiService.class).queryGroupUsers(groupId);
    }

    @Override
    public Observable<BaseBean<List<GroupBean>>> getGroupInfo(HashMap<String, String> userId) {
        return RetrofitUtil.getService(ApiService.class).getGroupInfo(userId);
    }

    /**
     * This is the one method here that returns a raw OkHttp ResponseBody rather than a BaseBean,
     * so the caller must read and parse the body itself.
     */
    @Override
    public Observable<ResponseBody> getGroupSetting(HashMap<String, String> groupId) {
        return RetrofitUtil.getService(ApiService.class).getGroupSetting(groupId);
    }

    @Override
    public Observable<BaseBean<CheckMasterBean>> checkIsMasterOrSlave(HashMap<String, String> groupId) {
        return RetrofitUtil.getService(ApiService.class).checkIsMasterOrSlave(groupId);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

    @Override
    public Observable<BaseBean<Object>> uploadUserConversationAction(HashMap<String, String> map) {
        // The String map is wrapped by RequestBodyUtil.getRequestBody before the call, so this
        // endpoint receives a request body rather than the bare map.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).uploadUserConversationAction(requestBody);
    }

    @Override
    public Observable<BaseBean<CheckApproveResultBean>> checkTargetUserAppVersion(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).checkTargetUserAppVersion(map);
    }

}
