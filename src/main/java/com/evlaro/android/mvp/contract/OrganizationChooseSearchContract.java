/*
 * Declares a one-request search whose result type is DepartmentSearchResultBean. This differs from
 * OrganizationDepartmentSearchContract, whose method of the same getSearchResult name returns a
 * DepartmentMessageBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationChooseSearchContract {
    interface View extends BaseView {

        void getSearchResultSuccess(DepartmentSearchResultBean departmentSearchResultBean);
    }

    interface Model {

        Observable<BaseBean<DepartmentSearchResultBean>> getSearchResult(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getSearchResult(HashMap<String, String> hashMap);
    }
}
