/*
 * Backs a member detail screen with seven independent network calls: member details, adding or
 * deleting a friend, office permissions, company watermark, friend work circle and company UI
 * config. Every method gets ApiService through RetrofitUtil.getService. All but getCompanyUIConfig
 * pass the map as is; that one packs it into a RequestBody. The class keeps no fields, so the
 * presenter decides the order of calls and how their replies combine.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.DeleteFriendBean;
import com.evlaro.android.mvp.contract.DepartmentMemberDetailContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class DepartmentMemberDetailModel implements DepartmentMemberDetailContract.Model {

    @Override
    public Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String, String> map) {
        // getMemberDetail is served by ApiService.getUserDetail; the names differ.
        return RetrofitUtil.getService(ApiService.class).getUserDetail(map);
    }

    @Override
    public Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> map, String flag) {
        // flag is a separate argument to addFriends, as in CustomCaptureModel.
        return RetrofitUtil.getService(ApiService.class).addFriends(map, flag);
    }

    @Override
    public Observable<BaseBean<DeleteFriendBean>> deleteFriend(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).deleteFriend(map);
    }

    @Override
    public Observable<BaseBean<List<PermissionsBean>>> getUserOfficePermissions(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserOfficePermissions(map);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

    @Override
    public Observable<BaseBean<Object>> findFriendWorkCircle(HashMap<String, String> map) {
        // The payload is typed Object, so only the BaseBean wrapper tells how the call went.
        return RetrofitUtil.getService(ApiService.class).findFriendWorkCircle(map);
    }

    @Override
    public Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String, String> params) {
        // The ApiService method behind getCompanyUIConfig takes a body, hence the conversion here.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(params);
        return RetrofitUtil.getService(ApiService.class).getCompanyUIConfig(requestBody);
    }
}
