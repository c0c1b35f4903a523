/*
 * Defines the Model, View and Presenter roles for a course directory with one request: the Model
 * emits a BaseTrainBean wrapping a list of ClassItemBean, and the View's callback receives that
 * list.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Class:课程目录界面
 */
public interface CourseDirectoryContract {
    interface Model {
        Observable<BaseTrainBean<List<ClassItemBean>>> findColumn(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findColumnSuccess(List<ClassItemBean> mDatas);
    }

    interface Presenter {
        void findColumn(HashMap<String, String> map);
    }
}
