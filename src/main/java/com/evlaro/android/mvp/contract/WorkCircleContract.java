/*
 * Contract for a work-circle feed: load posts and load more, add and delete comments, fetch new
 * like counts, delete posts and send like actions. Several Presenter methods take list positions
 * and a comment bean that the Model never receives. The matching View callback declares those same
 * values, so the View can find the exact item to update.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface WorkCircleContract {
    interface Model {
        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map);

        Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> map);

        Observable<BaseBean<String>> deleteWorkCircleComment(HashMap<String, String> map);

        Observable<BaseBean<LikeCountBean>> getNewLikeCounts(HashMap<String, String> map);

        /**
         * The only Model method that also takes a position. likeCircleControl on the Model does
         * not take one, although its Presenter and View methods do.
         */
        Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position);

        Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void getCircleListSuccess(List<ColleagueCircleBean> result);

        /**
         * position, positionChild and bean have the same types as the arguments of
         * saveWorkCircleComment on the Presenter. Here they are paired with the SingleCommentBean
         * result.
         */
        void saveWorkCircleCommentSuccess(SingleCommentBean result, int position, int positionChild, ColleagueCircleBean.WorkCircleCommentsListBean bean);

        void deleteWorkCircleCommentSuccess(String result, int position, int positionChild, ColleagueCircleBean.WorkCircleCommentsListBean bean);

        void getNewLikeCountsSuccess(LikeCountBean result);

        /**
         * Receives the whole BaseBean<Object> together with the position, not an unwrapped
         * payload.
         */
        void deleteCircleSuccess(BaseBean<Object> result, int position);

        void likeCircleControlSuccess(BaseBean<Object> result, int position);

        void loadMoreCircleListSuccess(List<ColleagueCircleBean> result);
    }

    interface Presenter {
        void getCircleList(HashMap<String, String> map);

        void saveWorkCircleComment(HashMap<String, String> map, int position, int positionChild, ColleagueCircleBean.WorkCircleCommentsListBean bean);

        void deleteWorkCircleComment(HashMap<String, String> map, int position, int positionChild, ColleagueCircleBean.WorkCircleCommentsListBean bean);

        void getNewLikeCounts(HashMap<String, String> map);

        void deleteCircle(HashMap<String, String> map, int position);

        void likeCircleControl(HashMap<String, String> map, int position);

        void loadMoreCircleList(HashMap<String, String> map);
    }
}
