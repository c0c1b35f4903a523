/*
 * Drives a personal work circle view with the same operations as WorkCircleModel. The one
 * difference is the list call, which goes to getPersonalCircleList. As in that model, the list
 * request converts the map into a RequestBody, while likes, comments, deletions and like counts
 * pass the map directly to ApiService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.mvp.contract.WorkCirclePersonalContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class WorkCirclePersonalModel implements WorkCirclePersonalContract.Model {
    @Override
    public Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map) {
        // The map is converted to a RequestBody because getPersonalCircleList takes a body, not a
        // map. This endpoint differs from the feed's getCircleList.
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
        // Returns BaseBean<String>, the same shape as WorkCircleModel's comment delete.
        return RetrofitUtil.getService(ApiService.class).deleteWorkCircleComment(map);

    }

    @Override
    public Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position) {
        return RetrofitUtil.getService(ApiService.class).deleteCircle(map);


    }

    @Override
    public Observable<BaseBean<LikeCountBean>> getNewLikeCounts(HashMap<String, String> map) {
        // Like counts use the same getNewLikeCounts endpoint as the feed.
        return RetrofitUtil.getService(ApiService.class).getNewLikeCounts(map);
    }

}
