/*
 * Defines the model, view and presenter roles for a list of work-circle posts, with likes,
 * deletes, comments, comment deletes and a new-like count. Each Presenter method leads to one
 * Model Observable of BaseBean, and each success ends in a View callback. The Model has only
 * getCircleList for fetching posts, so both the first load and loadMoreCircleList must go through
 * it. The two list callbacks let the View choose between replacing and appending.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean.WorkCircleCommentsListBean;
import com.evlaro.android.bean.circle.SingleCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface WorkCirclePersonalContract {

    interface Model {
        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map);
        Observable<BaseBean<Object>> likeCircleControl(HashMap<String, String> map);
        Observable<BaseBean<Object>> deleteCircle(HashMap<String, String> map, int position);
        Observable<BaseBean<SingleCommentBean>> saveWorkCircleComment(HashMap<String, String> map);
        Observable<BaseBean<LikeCountBean>> getNewLikeCounts(HashMap<String, String> map);
        /**
         * Unlike the other write calls, the comment delete carries a String payload inside
         * BaseBean, and that String is what deleteWorkCircleCommentSuccess receives.
         */
        Observable<BaseBean<String>> deleteWorkCircleComment(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getCircleListSuccess(List<ColleagueCircleBean> circleBeans);
        void loadMoreCircleListSuccess(List<ColleagueCircleBean> circleBeans);
        /**
         * position is the list index given to Presenter.likeCircleControl. Model.likeCircleControl
         * takes no index, so it arrives here only if the implementation keeps it during the
         * request.
         */
        void likeCircleControlSuccess(BaseBean<Object> result, int position);
        void deleteCircleSuccess(BaseBean<Object> result, int position);
        void saveWorkCircleCommentSuccess(SingleCommentBean result, int position, int positionComment, WorkCircleCommentsListBean bean);
        void getNewLikeCountsSuccess(LikeCountBean result);
        /**
         * The three trailing arguments are the ones passed to Presenter.deleteWorkCircleComment.
         * The Model call takes none of them, so they must be carried across the request to locate
         * the comment to remove.
         */
        void deleteWorkCircleCommentSuccess(String result, int position, int positionComment, WorkCircleCommentsListBean bean);
    }

    interface Presenter {
        void getCircleList(HashMap<String, String> map);
        void likeCircleControl(HashMap<String, String> map, int position);
        void loadMoreCircleList(HashMap<String, String> map);
        void deleteCircle(HashMap<String, String> map, int position);
        void saveWorkCircleComment(HashMap<String, String> map, int position, int positionComment, WorkCircleCommentsListBean bean);
        void getNewLikeCounts(HashMap<String, String> map);
        void deleteWorkCircleComment(HashMap<String, String> map, int position, int positionComment, WorkCircleCommentsListBean bean);
    }
}
