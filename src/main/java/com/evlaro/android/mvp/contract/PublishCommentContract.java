/*
 * Finds a CourseCommentBean by user id and saves a comment. Unlike the BaseBean-based contracts,
 * its model returns Observables of BaseTrainBean. saveComment yields BaseTrainBean<Object>, and
 * its view callback takes no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PublishCommentContract {
    interface View extends BaseView {
        void findCommentByUserIdSuccess(CourseCommentBean bean);

        void saveCommentSuccess();
    }

    interface Presenter {
        void findCommentByUserId(HashMap<String, String> params);

        void saveComment(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseTrainBean<CourseCommentBean>> findCommentByUserId(HashMap<String, String> params);

        Observable<BaseTrainBean<Object>> saveComment(HashMap<String, String> params);
    }

}
