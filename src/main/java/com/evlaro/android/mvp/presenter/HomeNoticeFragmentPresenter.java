/*
 * Loads the home page's notice list through HomeNoticeFragmentModel and hands the NoticeListBean
 * body to the view on the main thread. Both presenter methods send the same model request. They
 * differ only in the view callback and in the flag passed to BaseObserver.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.NoticeListBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.HomeNoticeFragmentContract;
import com.evlaro.android.mvp.model.HomeNoticeFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class HomeNoticeFragmentPresenter implements HomeNoticeFragmentContract.Presenter {

    private final HomeNoticeFragmentModel model;
    private final HomeNoticeFragmentContract.View view;

    public HomeNoticeFragmentPresenter(HomeNoticeFragmentContract.View view){
        this.view = view;
        model = new HomeNoticeFragmentModel();
    }

    /**
     * The map is forwarded untouched; the presenter adds nothing, so whatever tells one batch of
     * notices from another must already be in the caller's map.
     */
    @Override
    public void getHomePageNotice(HashMap<String, String> params) {
        model.getHomeNotice(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<NoticeListBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<NoticeListBean> baseBean) {
                        view.getHomePageNoticeSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Same request as getHomePageNotice, but the result goes to loadMoreHomePageNoticeSuccess and
     * BaseObserver gets true instead of false.
     */
    @Override
    public void loadMoreHomePageNotice(HashMap<String, String> params) {
        model.getHomeNotice(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<NoticeListBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<NoticeListBean> baseBean) {
                        view.loadMoreHomePageNoticeSuccess(baseBean.getBody());
                    }
                });
    }
}
