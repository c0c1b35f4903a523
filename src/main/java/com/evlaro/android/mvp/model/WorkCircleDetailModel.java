/*
 * Supports the detail view of one work circle post. It loads the post, sends the like control
 * call, saves a comment and deletes the post, each by forwarding the caller's map to ApiService
 * and returning its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.mvp.contract.WorkCircleDetailContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class WorkCircleDetailModel implements WorkCircleDetailContract.Model {
    /**
     * Fetches one post through getSingleWorkCircle and returns a single ColleagueCircleBean, not a
     * list.
     */
    @Override
    public Observable<BaseBean<ColleagueCircleBean>> getSingleCircle(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSingleWorkCircle(map);
    }

    @Override
    public Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> map) {
        // The like control reply is BaseBean<Object>, so no typed like state comes back from this
        // call.
        return RetrofitUtil.getService(ApiService.class).likeCircleControl(map);
    }

    @Override
    public Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> map) {
        // The reply carries the saved comment as a SingleCommentBean.
        return RetrofitUtil.getService(ApiService.class).saveWorkCircleComment(map);

    }

    @Override
    public Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position) {
        // The same deleteCircle endpoint also serves WorkCircleModel and WorkCirclePersonalModel.
        return RetrofitUtil.getService(ApiService.class).deleteCircle(map);

    }
}
