/*
 * Handles two actions for a capture screen: joining groups and adding a friend. joinGroups sends
 * the map as a RequestBody, while AddFriends passes the map as given plus a separate flag string.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.mvp.contract.CustomCaptureContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CustomCaptureModel implements CustomCaptureContract.Model {
    @Override
    public Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).joinGroups(requestBody);
    }

    @Override
    public Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String flag) {
        // flag goes to ApiService.addFriends as its own argument, not as a map entry;
        // DepartmentMemberDetailModel makes the same call.
        return RetrofitUtil.getService(ApiService.class).addFriends(map, flag);
    }
}
