/*
 * Loads company info and the company watermark through a model built in the constructor. Both are
 * observed on the Android main thread, and each body is passed to its own view callback. The
 * requests share no state and may be issued in any order or together, and each view callback fires
 * separately. Company info uses an observer flagged true, and the watermark uses one flagged
 * false.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationStructureContract;
import com.evlaro.android.mvp.model.OrganizationStructureModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationStructurePresenter implements OrganizationStructureContract.Presenter {

    private final OrganizationStructureContract.View view;
    private final OrganizationStructureModel model;

    public OrganizationStructurePresenter(OrganizationStructureContract.View view) {
        this.view = view;
        model = new OrganizationStructureModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {
        model.getCompanyInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> map) {
        // Same watermark pipeline as the structure-next presenter, with the same false flag. The
        // map is passed through unchanged.
        model.getWatermarkByCompanyId(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }
}
