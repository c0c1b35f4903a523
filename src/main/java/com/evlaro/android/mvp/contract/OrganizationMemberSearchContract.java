/*
 * Defines member search as one presenter request, a model method returning an RxJava Observable of
 * BaseBean<DepartmentMessageBean>, and a view callback that receives the DepartmentMessageBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationMemberSearchContract {

    interface View extends BaseView {
        void getSearchResultSuccess(DepartmentMessageBean bean);
    }

    interface Presenter {
        void getSearchResult(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> params);
    }
}
