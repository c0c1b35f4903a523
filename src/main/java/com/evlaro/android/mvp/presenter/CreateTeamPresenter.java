/*
 * Drives team creation and logout for one view through a single model instance. The pre-creation
 * team info call and the create call use BaseObserver with BaseBean responses, unwrapped with
 * getBody. Logout uses BaseCustomObserver on a plain LogoutBean and checks its success field
 * itself. Each result is delivered on the Android main thread before any view method runs.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.TeamBean;
import com.evlaro.android.interfaces.BaseCustomObserver;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.CreateTeamContract;
import com.evlaro.android.mvp.model.CreateTeamModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CreateTeamPresenter implements CreateTeamContract.Presenter {
    private final CreateTeamContract.View view;
    private final CreateTeamModel model;

    public CreateTeamPresenter(CreateTeamContract.View view) {
        this.view = view;
        model = new CreateTeamModel();
    }

    @Override
    public void getPreNewTeamInfo(HashMap<String, String> params) {
        model.getPreNewTeamInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<TeamBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<TeamBean> teamBeanBaseBean) {
                        view.getPreNewTeamInfoSuccess(teamBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void createNewTeam(HashMap<String, String> params) {
        model.createNewTeam(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    // The response body is ignored; only the fact that the success callback ran
                    // reaches the view.
                    @Override
                    public void resultSuccess(BaseBean<Object> teamBeanBaseBean) {
                        view.createNewTeamSuccess();
                    }
                });
    }

    @Override
    public void logout(HashMap<String, String> params) {
        model.logout(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCustomObserver<LogoutBean>(view, false) {
                    @Override
                    public void resultSuccess(LogoutBean logoutBeanBaseBean) {
                        // Only the exact string "1" counts as success; any other value, for
                        // example "0" or "true", calls view.failure() and then toasts the server's
                        // message.
                        if (logoutBeanBaseBean.getSuccess().equals("1"))
                            view.logoutSuccess(logoutBeanBaseBean);
                        else {
                            view.failure();
                            ToastUtils.show(logoutBeanBaseBean.getMsg());
                        }
                    }
                });
    }
}
