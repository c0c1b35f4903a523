/*
 * Loads the list of likes through LikeModel and hands the LikeMessageBean body to the view on the
 * main thread. getAllLike and loadMoreAllLike send the identical request with the caller's map,
 * and both pass true to BaseObserver. They differ only in the view callback, so the view tells a
 * first load from a further one by which callback it receives.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.LikeMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.LikeContract;
import com.evlaro.android.mvp.model.LikeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LikePresenter implements LikeContract.Presenter{

    LikeContract.View view;
    LikeModel model;

    public LikePresenter(LikeContract.View view){
        this.view = view;
        model = new LikeModel();
    }

    @Override
    public void getAllLike(HashMap<String, String> params) {
        model.getAllLike(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LikeMessageBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<LikeMessageBean> baseBean) {
                        view.getAllLikeSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * The presenter adds nothing to the map, so whatever selects the next batch must already be in
     * it.
     */
    @Override
    public void loadMoreAllLike(HashMap<String, String> params) {
        model.getAllLike(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LikeMessageBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<LikeMessageBean> baseBean) {
                        view.loadMoreLikeSuccess(baseBean.getBody());
                    }
                });
    }
}
