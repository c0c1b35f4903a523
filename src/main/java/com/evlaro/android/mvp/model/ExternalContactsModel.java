/*
 * Lists external contacts. It encodes the caller's map into an OkHttp request body and sends it to
 * the service together with a separate type string.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.mvp.contract.ExternalContactsContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model层具体实现类
 */

public class ExternalContactsModel implements ExternalContactsContract.Model {
    @Override
    public Observable<BaseBean<OutFriendsListBean>> getOutFriendsList(HashMap<String, String> map, String type) {
        // The map is turned into a body by RequestBodyUtil before the call, and type is passed
        // beside it rather than placed in the map.
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getOutFriendsList(body,type);
    }
}
