/*
 * Sends a batch of external friends to ApiService.addOutFriendLists and returns the resulting
 * Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AddExternalByContactTwoContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddExternalByContactTwoModel implements AddExternalByContactTwoContract.Model{

    @Override
    public Observable<BaseBean<Object>> addOutFriendLists(HashMap<String, Object> params) {

        // The Object-valued map is turned into a RequestBody by getRequestBodyArray because the
        // service method takes a body, not a map.
        RequestBody body = RequestBodyUtil.getRequestBodyArray(params);
        return RetrofitUtil.getService(ApiService.class).addOutFriendLists(body);
    }
}
