/*
 * Interfaces for searching the address book by department: one Model call returns a list of
 * SearchResultBean, which the View receives through getSearchResultSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SearchResultBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:通讯录-部门-搜索
 */

public interface ContactsSearchContract {
    interface Model {
        Observable<BaseBean<List<SearchResultBean>>> getSearchResult(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void getSearchResultSuccess(List<SearchResultBean> searchResultBeans);

    }

    interface Presenter {
        void getSearchResult(HashMap<String, String> params);
    }
}
