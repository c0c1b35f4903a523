/*
 * Defines the roles for course search results, pairing one Model search call with two Presenter
 * methods and two View callbacks. One pair is for a fresh result and one for loading more, and
 * both callbacks are typed with the ClassListBean that the Model's BaseTrainBean wraps.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:课程搜索结果界面
 */
public interface CourseSearchContract {
    interface Model {
        Observable<BaseTrainBean<ClassListBean>> getSearchResult(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getSearchResultSuccess(ClassListBean response);

        void loadMoreSearchResultSuccess(ClassListBean response);
    }

    interface Presenter {
        void getSearchResult(HashMap<String, String> map);

        void loadMoreSearchResult(HashMap<String, String> map);
    }
}
