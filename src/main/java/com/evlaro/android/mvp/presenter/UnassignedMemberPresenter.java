/*
 * Loads the company members who have not been assigned and passes them to the view. The model is
 * asked with the caller's map, the response is observed on the main thread, and the unwrapped list
 * goes to the one view callback.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.UnassignedMemberContract;
import com.evlaro.android.mvp.model.UnassignedMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class UnassignedMemberPresenter implements UnassignedMemberContract.Presenter {
    /**
     * Package-private and not final, as in UnRegisterMemberPresenter.
     */
    UnassignedMemberContract.View view;
    UnassignedMemberModel model;

    public UnassignedMemberPresenter(UnassignedMemberContract.View view) {
        this.view = view;
        model = new UnassignedMemberModel();
    }

    @Override
    public void getUnassignedMember(HashMap<String, String> stringStringHashMap) {
        model.getUnassignedMember(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<CompanyMessageBean.UserListDTO>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<CompanyMessageBean.UserListDTO>> baseBean) {
                        view.getUnassignedMemberSuccess(baseBean.getBody());
                    }
                });
    }
}
