/*
 * Serves PersonalWorkCircleContract. The list request is the only one here that packs its map into
 * an okhttp RequestBody through RequestBodyUtil. Liking, saving or deleting a comment and deleting
 * a circle entry pass the raw map to ApiService. Every method returns the service's Observable
 * unchanged, and the class keeps no state.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.mvp.contract.PersonalWorkCircleContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class PersonalWorkCircleModel implements PersonalWorkCircleContract.Model {

    @Override
    public Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map) {
        // getPersonalCircleList is called with a RequestBody built from the map, unlike the other
        // calls in this class, which take the map directly.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getPersonalCircleList(requestBody);
    }

    @Override
    public Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).likeCircleControl(map);
    }

    @Override
    public Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).saveWorkCircleComment(map);
    }

    @Override
    public Observable<BaseBean<String>> deleteWorkCircleComment(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).deleteWorkCircleComment(map);
    }

    @Override
    public Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position) {
        return RetrofitUtil.getService(ApiService.class).deleteCircle(map);
    }
}
