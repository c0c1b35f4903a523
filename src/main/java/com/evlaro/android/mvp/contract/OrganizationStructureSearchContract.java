/*
 * Runs a structure search whose model yields BaseBean<DepartmentSearchResultBean>. That is a
 * different payload from the DepartmentMessageBean returned by the member and position search
 * contracts.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationStructureSearchContract {

    interface View extends BaseView {
        void getSearchResultSuccess(DepartmentSearchResultBean bean);
    }

    interface Presenter {
        void getSearchResult(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<DepartmentSearchResultBean>> getSearchResult(HashMap<String, String> params);
    }
}
