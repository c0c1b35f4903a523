/*
 * Runs a contact search and returns the matches to the view. getSearchResult forwards the
 * parameter map to ContactsSearchModel, observes on the Android main thread, and hands the
 * SearchResultBean list from a successful response to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ContactsSearchContract;
import com.evlaro.android.mvp.model.ContactsSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class ContactsSearchPresenter implements ContactsSearchContract.Presenter {

    private final ContactsSearchContract.View view;
    private final ContactsSearchModel model;

    public ContactsSearchPresenter(ContactsSearchContract.View view){
        this.view = view;
        model = new ContactsSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> params) {
        // No earlier search is cancelled when a new one starts, so a slower earlier response can
        // reach the view after a later one.
        model.getSearchResult(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<SearchResultBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<List<SearchResultBean>> baseBean) {
                        ContactsSearchPresenter.this.view.getSearchResultSuccess(baseBean.getBody());
                    }
                });
    }
}
