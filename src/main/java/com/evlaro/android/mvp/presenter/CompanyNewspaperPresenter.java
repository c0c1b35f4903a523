/*
 * Loads company newspaper entries and marks them as read. Both calls share one
 * CompanyNewspaperModel built in the constructor, forward their parameter maps unchanged, and
 * observe responses on the Android main thread. The list call passes its body to the view; the
 * read call only signals success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyNewspaperBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.CompanyNewspaperContract;
import com.evlaro.android.mvp.model.CompanyNewspaperModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CompanyNewspaperPresenter implements CompanyNewspaperContract.Presenter {

    CompanyNewspaperContract.View view;
    CompanyNewspaperModel companyNewspaperModel;

    public CompanyNewspaperPresenter(CompanyNewspaperContract.View view){
        this.view = view;
        companyNewspaperModel = new CompanyNewspaperModel();
    }

    @Override
    public void getNewspaperList(HashMap<String, String> params) {
        companyNewspaperModel.getNewspaperList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyNewspaperBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<CompanyNewspaperBean> baseBean) {
                        // The CompanyNewspaperBean body goes to the view as received, with no
                        // check for empty or null content.
                        CompanyNewspaperPresenter.this.view.getNewspaperListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void newspaperHasRead(HashMap<String, String> params) {
        // Marking as read gives BaseObserver false as its second argument, unlike the list load,
        // which gives true.
        companyNewspaperModel.newspaperHasRead(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The response body is ignored; the view is only told that the request
                        // succeeded.
                        CompanyNewspaperPresenter.this.view.newspaperHasReadSuccess();
                    }
                });
    }
}
