/*
 * Searches positions. getPositionList passes the map to an OrganizationChoosePositionSearchModel
 * built in the constructor, moves the reply to the main thread and gives the list body to the
 * view. The class implements OrganizationPositionByPositionContract.Presenter, while its view is
 * typed from OrganizationChoosePositionSearchContract, so the presenter side and the view side
 * come from two different contracts.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionSearchContract;
import com.evlaro.android.mvp.contract.OrganizationPositionByPositionContract;
import com.evlaro.android.mvp.model.OrganizationChoosePositionSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class OrganizationChoosePositionSearchPresenter implements OrganizationPositionByPositionContract.Presenter {

    private OrganizationChoosePositionSearchContract.View view;
    private OrganizationChoosePositionSearchModel model;

    public OrganizationChoosePositionSearchPresenter(OrganizationChoosePositionSearchContract.View view) {
        this.view = view;
        model = new OrganizationChoosePositionSearchModel();
    }

    @Override
    public void getPositionList(HashMap<String, String> map) {
        model.getPositionList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<PositionBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<PositionBean>> baseBean) {
                        // This runs inside a BaseObserver built with true. Only success reaches
                        // this line, and the list is forwarded unchanged.
                        view.getPositionListSuccess(baseBean.getBody());
                    }
                });
    }
}
