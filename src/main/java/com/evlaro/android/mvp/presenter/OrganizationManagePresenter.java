/*
 * Routes six independent calls through one model created in the constructor: logo, Ali token,
 * company info edit, settings read, settings update and display level. Every call observes on the
 * Android main thread. Three of them pass the response body to the view, and the other three
 * ignore it and only signal completion. No state is shared between calls, so their order is up to
 * the caller.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanySettingBeans;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationManageContract;
import com.evlaro.android.mvp.model.OrganizationManageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationManagePresenter implements OrganizationManageContract.Presenter{
    private final OrganizationManageContract.View view;
    private final OrganizationManageModel model;

    public OrganizationManagePresenter(OrganizationManageContract.View view) {
        this.view = view;
        model = new OrganizationManageModel();
    }

    @Override
    public void getCompanyLogo(HashMap<String, String> map) {
        model.getCompanyLogo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyLogoBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyLogoBean> alterPasswordBeanBaseBean) {
                        view.getCompanyLogoSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getAliToken(HashMap<String, String> map) {
        // getAliToken and getCompanySetting build their observer with false, and the other four
        // methods use true.
        model.getAliToken(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                        view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    /**
     * Unlike the other methods, this one takes a HashMap<String, Object>, so its values need not
     * be strings. The response is typed BaseBean<Object> and its body is dropped.
     */
    @Override
    public void editCompanyInfo(HashMap<String, Object> map) {
        model.editCompanyInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        // The view receives no data, only the signal that this call reached
                        // resultSuccess.
                        view.editCompanyInfoSuccess();
                    }
                });
    }

    @Override
    public void getCompanySetting(HashMap<String, String> map) {
        model.getCompanySetting(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanySettingBeans>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanySettingBeans> baseBean) {
                        view.getCompanySettingSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void updateCompanySetting(HashMap<String, String> map, String type) {
        // type goes to the model alongside the map and is used nowhere else here. The view
        // callback does not receive it, so a caller issuing several updates cannot tell from the
        // callback which one finished.
        model.updateCompanySetting(map, type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.updateCompanySettingSuccess();
                    }
                });
    }

    @Override
    public void setOrgDisplayLevel(HashMap<String, String> map) {
        model.setOrgDisplayLevel(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // As with the other two update-style calls, the body is ignored and the
                        // view gets only a completion signal.
                        view.setOrgDisplayLevelSuccess();
                    }
                });
    }
}
