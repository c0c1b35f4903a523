/*
 * Saves a user's tags through LabelAddModel, then shows the server's message as a toast and tells
 * the view the update succeeded. The parameter map has Object values, so entries need not be
 * strings.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.LabelAddContract;
import com.evlaro.android.mvp.model.LabelAddModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LabelAddPresenter implements LabelAddContract.Presenter {

    LabelAddContract.View view;
    LabelAddModel model;

    public LabelAddPresenter(LabelAddContract.View view){
        this.view = view;
        model = new LabelAddModel();
    }

    @Override
    public void updateTags(HashMap<String, Object> params) {
        model.updateTags(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The toast comes before the view callback and shows getMsg as returned;
                        // the reply's body is not read.
                        ToastUtils.show(baseBean.getMsg());
                        view.updateTagsSuccess();
                    }
                });
    }
}
