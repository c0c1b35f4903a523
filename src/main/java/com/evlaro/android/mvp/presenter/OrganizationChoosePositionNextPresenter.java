/*
 * Loads the next level of positions in two ways, by position or by department, through an
 * OrganizationChoosePositionNextModel built in the constructor. Both methods take Object-valued
 * maps, move the reply to the main thread and pass the list body to a separate view callback, so
 * the view can tell which query produced each list. Each uses a BaseObserver built with true.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionNextBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionNextContract;
import com.evlaro.android.mvp.model.OrganizationChoosePositionNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class OrganizationChoosePositionNextPresenter implements OrganizationChoosePositionNextContract.Presenter {

    private OrganizationChoosePositionNextContract.View view;
    private OrganizationChoosePositionNextModel model;

    public OrganizationChoosePositionNextPresenter(OrganizationChoosePositionNextContract.View view) {
        this.view = view;
        model = new OrganizationChoosePositionNextModel();
    }

    @Override
    public void getPositionByPositionListNext(HashMap<String, Object> map) {
        // Results of this query go to getPositionByPositionSuccess, while the department query
        // reports to getPositionByDepartmentSuccess. Both share the same model and view.
        model.getPositionByPositionListNext(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<PositionNextBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<PositionNextBean>> baseBean) {
                        view.getPositionByPositionSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getPositionByDepartmentListNext(HashMap<String, Object> map) {
        // Same pipeline as the position query; only the model method and the view callback differ.
        model.getPositionByDepartmentListNext(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<PositionNextBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<PositionNextBean>> baseBean) {
                        view.getPositionByDepartmentSuccess(baseBean.getBody());
                    }
                });
    }


}
