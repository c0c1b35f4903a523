/*
 * Links the personal-settings screen to PersonalSettingModel for loading the profile, saving
 * profile changes and fetching an AliTokenBean. Each call sends the caller's map to the model and
 * observes the reply on the Android main thread. A BaseObserver subclass then calls the view. Only
 * the token request passes false as the second BaseObserver argument.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonInfoBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PersonalSettingContract;
import com.evlaro.android.mvp.model.PersonalSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PersonalSettingPresenter implements PersonalSettingContract.Presenter {

    /**
     * Both fields are package-private and not final, so code in this package can replace them
     * after construction. Every later callback uses whatever they hold at that moment.
     */
    PersonalSettingContract.View view;
    PersonalSettingModel model;

    public PersonalSettingPresenter(PersonalSettingContract.View view) {
        this.view = view;
        this.model = new PersonalSettingModel();
    }

    @Override
    public void getUserProfile(HashMap<String, String> parms) {
        // The PersonInfoBean body is passed on as received. The view decides how to show it.
        model.getUserProfile(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonInfoBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonInfoBean> baseBean) {
                        view.getUserProfileSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void updateUserInfo(HashMap<String, String> parms) {
        // The reply payload is typed Object and dropped. updateUserInfoSuccess carries no data, so
        // the view must refresh from its own copy or call getUserProfile again.
        model.updateUserInfo(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.updateUserInfoSuccess();
                    }
                });
    }

    @Override
    public void getAliToken(HashMap<String, String> parms) {
        // This follows the same path as getAliToken in the other presenters, with the same false
        // flag.
        model.getAliToken(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                        view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }
}
