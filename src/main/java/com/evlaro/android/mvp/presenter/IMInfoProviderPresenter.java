/*
 * Looks up the members of a chat group through IMInfoProviderModel and passes the
 * GroupUserDetailBean body to the view once the reply is delivered on the main thread. The single
 * method adds nothing to the caller's parameters.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.IMInfoProviderContract;
import com.evlaro.android.mvp.model.IMInfoProviderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class IMInfoProviderPresenter implements IMInfoProviderContract.Presenter {

    /**
     * Package-private and not final, unlike the home presenters' fields, so code in the same
     * package can reassign them after construction.
     */
    IMInfoProviderContract.View view;
    IMInfoProviderModel model;

    public IMInfoProviderPresenter(IMInfoProviderContract.View view){
        this.view = view;
        model = new IMInfoProviderModel();
    }

    /**
     * Only resultSuccess is defined, so the view hears from this presenter only on success.
     */
    @Override
    public void queryGroupUsers(HashMap<String, String> params) {
        model.queryGroupUsers(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> baseBean) {
                        view.queryGroupUsersSuccess(baseBean.getBody());
                    }
                });
    }
}
