/*
 * Interfaces for course comments, wrapped in BaseTrainBean rather than BaseBean. The Model has one
 * fetch, while the Presenter and View split it into a first load and a load-more. Each has its own
 * success callback taking the same list type.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:课程评论
 */

public interface CourseCommentContract {
    interface Model {
        Observable<BaseTrainBean<List<CourseCommentBean>>> getCourseComment(HashMap<String, String> params);

    }

    interface View extends BaseView {
        void getCourseCommentSuccess(List<CourseCommentBean> courseCommentBeans);

        void loadMoreCourseCommentSuccess(List<CourseCommentBean> courseCommentBeans);
    }

    interface Presenter {
        void getCourseComment(HashMap<String, String> params);

        void loadMoreCourseComment(HashMap<String, String> params);
    }
}
