/*
 * Fetches the data behind one fragment: the service mode, user permission, unread message count,
 * the user's company list, company switching, company details, a notice list and the company
 * watermark. Each method sends the caller's map to one ThreeFragmentModel request, observes on the
 * main thread and calls the view's matching success method. The requests share no state and none
 * depends on another's result inside this class, so the view decides which to call and in what
 * order.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.MsgNumberBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ThreeFragmentContract;
import com.evlaro.android.mvp.model.ThreeFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class ThreeFragmentPresenter implements ThreeFragmentContract.Presenter {
    /**
     * All nine success callbacks are delivered to this view, so it has to implement every method
     * named in ThreeFragmentContract.View.
     */
    private final ThreeFragmentContract.View view;
    private final ThreeFragmentModel model;

    public ThreeFragmentPresenter(ThreeFragmentContract.View view) {
        this.view = view;
        model = new ThreeFragmentModel();
    }

    @Override
    public void getModelService(HashMap<String, String> stringStringHashMap) {
        // This is the only request in this class that passes true as the observer flag; all the
        // others pass false.
        model.getModelService(stringStringHashMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WorkCloudModeBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<WorkCloudModeBean> response) {
                        view.getModelServiceSuccess(response.getBody());
                    }

                });
    }

    @Override
    public void getUserPermission(HashMap<String, String> stringStringHashMap) {
        // Unlike every other method here, the whole BaseBean<Object> is passed on, so the view
        // receives the wrapper itself rather than an unwrapped body.
        model.getUserPermission(stringStringHashMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> response) {
                        view.getUserPermissionSuccess(response);
                    }

                });
    }


    @Override
    public void getMessageNumber(HashMap<String, String> stringStringHashMap) {
        // The view gets a MsgNumberBean body holding the message counts.
        model.getMessageNumber(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<MsgNumberBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<MsgNumberBean> response) {
                        view.getMessageNumberSuccess(response.getBody());
                    }
                });
    }

    @Override
    public void getMyCompany(HashMap<String, String> stringStringHashMap) {
        // The body is a list of MyCompanyListBean, handed over unchanged.
        model.getMyCompany(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<MyCompanyListBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<MyCompanyListBean>> baseBean) {
                        view.getMyCompanySuccess(baseBean.getBody());
                    }

                });
    }

    @Override
    public void updateCompany(HashMap<String, String> stringStringHashMap) {
        // Although it updates the company, the response body is read as a PersonaInfoBean, and
        // that is what the view receives.
        model.updateCompany(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> baseBean) {
                        view.updateCompanySuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> stringStringHashMap) {
        // Returns company details as a CompanyMessageBean body.
        model.getCompanyInfo(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> response) {
                        view.getCompanyInfoSuccess(response.getBody());
                    }
                });
    }

    @Override
    public void getNoticeList(HashMap<String, String> stringStringHashMap) {
        // The notice list comes back in the same SystemNotificationBean shape used by the
        // notification and to-do presenters.
        model.getNoticeList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
                        view.getNoticeListSuccess(beanBaseBean.getBody());
                    }

                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> stringStringHashMap) {
        // This watermark lookup uses the same bean and flag as in TwoFragmentPresenter and
        // WatermarkSettingPresenter, each through its own model.
        model.getWatermarkByCompanyId(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }

                });
    }
}
