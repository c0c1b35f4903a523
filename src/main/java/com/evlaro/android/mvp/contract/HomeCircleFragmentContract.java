/*
 * Contract for a paged colleague-circle feed. The Model offers two list calls, getCircleList and
 * getCircleListNew, with identical signatures and payload. The Presenter splits requests into a
 * first load and a load-more, and the View gets the list through a matching callback for each, so
 * it can tell a first page from a following one.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface HomeCircleFragmentContract {

    interface Model {
        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map);

        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleListNew(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getCircleListSuccess(List<ColleagueCircleBean> list);

        void loadMoreCircleListSuccess(List<ColleagueCircleBean> list);
    }

    interface Presenter {
        void getCircleList(HashMap<String, String> map);

        void loadMoreCircleList(HashMap<String, String> map);
    }

}
