/*
 * Declares a one-request department search that returns a DepartmentMessageBean, the same type the
 * department-choosing contracts load, so search results and browsed departments share one bean
 * shape.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationDepartmentSearchContract {
    interface View extends BaseView {

        void getSearchResultSuccess(DepartmentMessageBean departmentMessageBean);
    }

    interface Model {

        Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getSearchResult(HashMap<String, String> hashMap);
    }
}
