/*
 * Defines the roles for searching departments, with the same shape as the member search. It has
 * one search call taking a string parameter map, the Model returns a BaseBean of
 * DepartmentMessageBean, and the View callback takes the bean itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentSearchContract {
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
