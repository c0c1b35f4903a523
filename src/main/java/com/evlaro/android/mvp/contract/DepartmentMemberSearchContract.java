/*
 * Defines the roles for searching department members with one search request. The Model emits a
 * BaseBean of DepartmentMessageBean, the Presenter method returns void, and the View callback
 * takes the DepartmentMessageBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentMemberSearchContract {
    /**
     * @des 搜索View层接口
     */
    public interface View extends BaseView{
        void getSearchResultSuccess(DepartmentMessageBean response);
    }

    /**
     * @des 搜索Presenter层接口
     */
    public interface Presenter {
        void getSearchResult(HashMap<String, String> map);
    }

    /**
     * @des 搜索Model层接口
     */
    public interface Model {
        Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map);
    }
}
