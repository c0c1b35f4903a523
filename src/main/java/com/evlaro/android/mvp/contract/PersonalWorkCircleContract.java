/*
 * Presenter and view methods come in matching pairs, but the model has no loadMoreCircleList, so
 * getCircleList is its only method yielding circle lists. The page and position arguments that the
 * presenter takes for comments and likes are left out of those model calls and reappear in the
 * view callbacks.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：个人主页 动态contract
 */
public interface PersonalWorkCircleContract {
    interface View extends BaseView {
        void getCircleListSuccess(List<ColleagueCircleBean> listBeans);

        void loadMoreCircleListSuccess(List<ColleagueCircleBean> listBeans);

        /**
         * pagerNO, circlePosition and listBean mirror the presenter's saveWorkCircleComment
         * arguments; the newly saved comment arrives as a SingleCommentBean.
         */
        void saveWorkCircleCommentSuccess(SingleCommentBean bean, int pagerNO, int circlePosition, ColleagueCircleBean.WorkCircleCommentsListBean listBean);

        /**
         * Receives the whole BaseBean<Object> rather than a payload. The int that the presenter's
         * likeCircleControl calls pagerNO is named position here.
         */
        void likeCircleControlSuccess(BaseBean<Object> bean, int position);

        /**
         * The deleted comment's id arrives as a String, which matches the String payload of the
         * model's deleteWorkCircleComment result.
         */
        void deleteWorkCircleCommentSuccess(String commentId, int pagerNO, int circlePosition, ColleagueCircleBean.WorkCircleCommentsListBean listBean);

        void deleteCircleSuccess(BaseBean<Object> bean, int position);

    }

    interface Presenter {
        void getCircleList(HashMap<String, String> params);

        void loadMoreCircleList(HashMap<String, String> params);

        void saveWorkCircleComment(HashMap<String, String> params, int pagerNO, int circlePosition, ColleagueCircleBean.WorkCircleCommentsListBean listBean);

        void likeCircleControl(HashMap<String, String> params, int pagerNO);

        void deleteWorkCircleComment(HashMap<String, String> params, int pagerNO, int circlePosition, ColleagueCircleBean.WorkCircleCommentsListBean listBean);

        void deleteCircle(HashMap<String, String> params, int position);


    }

    interface Model {
        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> params);

        Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> params);

        Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> params);

        Observable<BaseBean<String>> deleteWorkCircleComment(HashMap<String, String> params);

        /**
         * This is the only model method here that takes a position in addition to the map.
         */
        Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> params, int position);

    }
}
