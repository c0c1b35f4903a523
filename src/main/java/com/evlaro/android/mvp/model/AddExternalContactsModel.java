/*
 * Backs the external contacts screen with add, update and delete calls to ApiService. Each returns
 * the service Observable directly.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AddExternalContactsContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddExternalContactsModel implements AddExternalContactsContract.Model {


    @Override
    public Observable<BaseBean<Object>> addOutFriendLists(HashMap<String, Object> params) {

        RequestBody body = RequestBodyUtil.getRequestBodyArray(params);
        return RetrofitUtil.getService(ApiService.class).addOutFriendLists(body);
    }

    @Override
    public Observable<BaseBean<Object>> updateOutFriends(HashMap<String, Object> params) {
        // Update follows the same path as add: the Object-valued map becomes a body through
        // getRequestBodyArray.
        RequestBody body = RequestBodyUtil.getRequestBodyArray(params);
        return RetrofitUtil.getService(ApiService.class).updateOutFriends(body);
    }

    @Override
    public Observable<BaseBean<Object>> deleteOutFriends(HashMap<String, String> params) {
        // Delete differs from add and update because it passes a String map straight to the
        // service with no body conversion.
        return RetrofitUtil.getService(ApiService.class).deleteOutFriends(params);
    }
}
