/*
 * Fetches the company logo for the card screen. getCompanyLogo forwards the map to a MyCardModel
 * created in the constructor, moves the reply to the main thread and hands the response body to
 * the view. Only the success path is handled here; every other outcome goes through a BaseObserver
 * built with true.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MyCardContract;
import com.evlaro.android.mvp.model.MyCardModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class MyCardPresenter implements MyCardContract.Presenter {

    private final MyCardContract.View view;
    private final MyCardModel model;

    public MyCardPresenter(MyCardContract.View view) {
        this.view = view;
        this.model = new MyCardModel();
    }

    @Override
    public void getCompanyLogo(HashMap<String, String> map) {
        model.getCompanyLogo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyLogoBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyLogoBean> companyLogoBeanBaseBean) {
                        // The view receives whatever getBody returns, with no check or change made
                        // here.
                        view.getCompanyLogoSuccess(companyLogoBeanBaseBean.getBody());
                    }
                });
    }
}
