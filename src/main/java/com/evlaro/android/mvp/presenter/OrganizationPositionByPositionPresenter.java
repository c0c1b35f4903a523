/*
 * Fetches a list of positions. getPositionList sends the map to a model created in the
 * constructor, observes on the Android main thread and hands the list body to the view. Each call
 * subscribes anew and nothing is kept between calls.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationPositionByPositionContract;
import com.evlaro.android.mvp.model.OrganizationPositionByPositionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class OrganizationPositionByPositionPresenter implements OrganizationPositionByPositionContract.Presenter {
    private OrganizationPositionByPositionContract.View view;
    private OrganizationPositionByPositionModel model;

    public OrganizationPositionByPositionPresenter(OrganizationPositionByPositionContract.View view) {
        this.view = view;
        model = new OrganizationPositionByPositionModel();
    }

    @Override
    public void getPositionList(HashMap<String, String> map) {
        model.getPositionList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<PositionBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<PositionBean>> baseBean) {
                        view.getPositionListSuccess(baseBean.getBody());
                    }
                });
    }
}
