/*
 * Defines how the single work-circle post screen is split into roles. The View asks the Presenter
 * to load, like, delete or comment on one post. The Presenter gets an Observable of BaseBean from
 * the Model, and on success it calls the matching View callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean.WorkCircleCommentsListBean;
import com.evlaro.android.bean.circle.SingleCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WorkCircleDetailContract {

    interface Model {
        Observable<BaseBean<ColleagueCircleBean>> getSingleCircle(HashMap<String, String> map);
        Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> map);
        Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position);
        Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getSingleCircleSuccess(ColleagueCircleBean circleBeans);
        void likeCircleControlSuccess(BaseBean<Object> result, int position);
        void deleteCircleSuccess(BaseBean<Object> result, int position);
        /**
         * position and positionComment locate the post and the comment being answered. They reach
         * the Presenter together with bean, but Model.saveWorkCircleComment takes only the map, so
         * an implementation has to keep all three across the request to return them here.
         */
        void saveWorkCircleCommentSuccess(SingleCommentBean result, int position, int positionComment, WorkCircleCommentsListBean bean);
    }

    interface Presenter {
        void getSingleCircle(HashMap<String, String> map);
        void likeCircleControl(HashMap<String, String> map, int position);
        void deleteCircle(HashMap<String, String> map, int position);
        void saveWorkCircleComment(HashMap<String, String> map, int position, int positionComment, WorkCircleCommentsListBean bean);
    }
}
