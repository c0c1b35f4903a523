/*
 * Presenter for the colleague circle list. Both methods call the same model.getCircleListNew
 * request and differ only in which View callback receives the list, so the params supplied by the
 * caller decide which page is loaded.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.HomeCircleFragmentContract;
import com.evlaro.android.mvp.model.HomeCircleFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 同事圈列表
 */
public class HomeCircleFragmentPresenter implements HomeCircleFragmentContract.Presenter {
    /**
     * Final fields: the View and model are fixed for the presenter's lifetime.
     */
    private final HomeCircleFragmentContract.View view;
    private final HomeCircleFragmentModel model;

    public HomeCircleFragmentPresenter(HomeCircleFragmentContract.View view) {

        this.view = view;
        model = new HomeCircleFragmentModel();
    }

    @Override
    public void getCircleList(HashMap<String, String> params) {
        model.getCircleListNew(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> bean) {
                        // Delivered as a fresh list through getCircleListSuccess.
                        view.getCircleListSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void loadMoreCircleList(HashMap<String, String> params) {
        // Same request as getCircleList; only the callback below differs, so the View can tell a
        // load-more reply from a refresh.
        model.getCircleListNew(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> bean) {
                        view.loadMoreCircleListSuccess(bean.getBody());
                    }
                });
    }
}
