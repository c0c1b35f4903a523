/*
 * Creates a group chat. It encodes the caller's map into a request body with RequestBodyUtil and
 * hands it to the ApiService proxy from RetrofitUtil. The returned Observable carries a BaseBean
 * wrapping a CreateGroupBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CreateGroupBean;
import com.evlaro.android.mvp.contract.GroupChatCompleteContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class GroupChatCompleteModel implements GroupChatCompleteContract.Model {
    @Override
    public Observable<BaseBean<CreateGroupBean>> createGroup(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).createGroup(body);
    }
}
