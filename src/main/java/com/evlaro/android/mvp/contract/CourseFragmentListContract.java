/*
 * Defines the roles for a course list. The Model declares a single course list call, while the
 * Presenter and View each split the request into a plain fetch and a load-more variant, both
 * carrying a ClassListBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:课程列表
 */
public interface CourseFragmentListContract {
    interface Model {
        Observable<BaseTrainBean<ClassListBean>> getCourseList(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getCourseListSuccess(ClassListBean response);

        void loadMoreCourseListSuccess(ClassListBean response);
    }

    interface Presenter {
        void getCourseList(HashMap<String, String> map);

        void loadMoreCourseList(HashMap<String, String> map);
    }
}
