/*
 * Fetches an IM token through the model and returns the whole BaseBean to the view together with
 * the title the caller supplied. The title is not sent with the request. The anonymous observer
 * captures it and hands it back unchanged, so the view can match the token to the call that asked
 * for it.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.interfaces.BaseCustomObserver;
import com.evlaro.android.mvp.contract.IMInfoUtilContract;
import com.evlaro.android.mvp.model.IMInfoUtilModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class IMInfoUtilPresenter implements IMInfoUtilContract.Presenter {

    IMInfoUtilContract.View view;
    /**
     * Typed as the contract's Model interface, while the constructor always assigns an
     * IMInfoUtilModel.
     */
    IMInfoUtilContract.Model model;

    public IMInfoUtilPresenter(IMInfoUtilContract.View view){
        this.view = view;
        model = new IMInfoUtilModel();
    }

    /**
     * Uses BaseCustomObserver instead of the BaseObserver used by most of the other presenters.
     */
    @Override
    public void getIMToken(HashMap<String, String> params,String title) {
        model.getIMToken(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCustomObserver<BaseBean<IMTokenBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<IMTokenBean> baseBean) {
                        view.getIMTokenSuccess(baseBean,title);
                    }
                });
    }
}
