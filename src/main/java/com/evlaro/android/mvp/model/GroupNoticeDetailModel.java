/*
 * Updates a group notice by encoding the caller's map into a request body with RequestBodyUtil and
 * sending it through the ApiService proxy from RetrofitUtil. The Observable's payload is the
 * nested GroupBean.GroupNotice type.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.mvp.contract.GroupNoticeDetailContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class GroupNoticeDetailModel implements GroupNoticeDetailContract.Model {
    @Override
    public Observable<BaseBean<GroupBean.GroupNotice>> updateGroupsNotice(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).updateGroupsNotice(body);
    }
}
