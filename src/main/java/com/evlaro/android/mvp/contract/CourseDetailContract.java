/*
 * Groups the Model, View and Presenter interfaces for course details. The four Model calls take a
 * string parameter map and return an RxJava Observable of a BaseTrainBean wrapper. Each Presenter
 * method returns void, so results can only come back through View callbacks.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:课程详情
 */
public interface CourseDetailContract {
    interface Model {
        Observable<BaseTrainBean<SignUpBean>> findClassJoinLearn(HashMap<String, String> map);

        Observable<BaseTrainBean<Object>> saveStudyRecord(HashMap<String, String> map);

        Observable<BaseTrainBean<ClassItemBean>> getCourseDetail(HashMap<String, String> map);

        Observable<BaseTrainBean<Object>> joinLearnClass(HashMap<String, String> map);
    }

    interface View extends BaseView {
        /**
         * Takes the SignUpBean that the Model's wrapper holds, while the two callbacks for
         * Object-typed Model results take no argument.
         */
        void findClassJoinLearnSuccess(SignUpBean response);

        void saveStudyRecordSuccess();

        void getCourseDetailSuccess(ClassItemBean response);

        void joinLearnClassSuccess();
    }

    interface Presenter {
        void findClassJoinLearn(HashMap<String, String> map);

        void saveStudyRecord(HashMap<String, String> map);

        void getCourseDetail(HashMap<String, String> map);

        void joinLearnClass(HashMap<String, String> map);
    }
}
