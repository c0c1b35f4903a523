/*
 * Fetches the list of label tags for a picker view. getTagList sends the parameter map to
 * ChooseLabelModel, observes on the Android main thread, and passes the list from a successful
 * response to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ChooseLabelContract;
import com.evlaro.android.mvp.model.ChooseLabelModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class ChooseLabelPresenter implements ChooseLabelContract.Presenter {

    ChooseLabelContract.View view;
    ChooseLabelModel model;

    public ChooseLabelPresenter(ChooseLabelContract.View view) {
        this.view = view;
        model = new ChooseLabelModel();
    }

    @Override
    public void getTagList(HashMap<String, String> params) {
        model.getTagList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<LabelsTagBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<List<LabelsTagBean>> baseBean) {
                        // The body list is handed over as received; it may be empty, and this
                        // presenter does not check for that.
                        ChooseLabelPresenter.this.view.getTagListSuccess(baseBean.getBody());
                    }
                });
    }

}
