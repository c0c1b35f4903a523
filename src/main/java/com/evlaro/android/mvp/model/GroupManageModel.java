/*
 * Reads and updates a group's settings and dismisses a group through an ApiService proxy from
 * RetrofitUtil, returning each call's Observable to the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DismissGroupBean;
import com.evlaro.android.bean.GroupManageBean;
import com.evlaro.android.mvp.contract.GroupManageContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Model层具体实现类
 */

public class GroupManageModel implements GroupManageContract.Model {
    /**
     * Returns the raw OkHttp ResponseBody instead of a BaseBean, so the caller must read and parse
     * the body itself.
     */
    @Override
    public Observable<ResponseBody> getGroupSetting(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getGroupSetting(map);
    }

    @Override
    public Observable<BaseBean<GroupManageBean>> updateGroupSetting(HashMap<String, String> map) {
        // Updates go out as a request body built from the map, while reading and dismissing pass
        // the map itself.
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).updateGroupSetting(body);
    }

    @Override
    public Observable<BaseBean<DismissGroupBean>> dismissGroup(HashMap<String,String> map) {
        return RetrofitUtil.getService(ApiService.class).dismissGroup(map);
    }
}
