/*
 * Defines the roles for the course finding screen: the Model returns an Observable of a
 * BaseTrainBean holding a list of CourseTypeBean, and the View's single callback receives the list
 * itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Class:找课
 */
public interface CourseListContract {
    interface Model {
        Observable<BaseTrainBean<List<CourseTypeBean>>> findTableTitleList(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findTableTitleListSuccess(List<CourseTypeBean> list);
    }

    interface Presenter {
        void findTableTitleList(HashMap<String, String> map);
    }
}
