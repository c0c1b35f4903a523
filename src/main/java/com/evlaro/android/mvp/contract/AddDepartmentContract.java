/*
 * Model, View and Presenter interfaces for adding a department: loading department types and
 * creating a department, both from string-keyed HashMap parameters.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentTypeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:添加部门
 */

public interface AddDepartmentContract {
    interface Model {
        Observable<BaseBean<List<DepartmentTypeBean>>> getDepartmentTypeList(HashMap<String,String> params);

        /**
         * The result body is typed Object, and createDepartmentSuccess carries no data.
         */
        Observable<BaseBean<Object>> createDepartment(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void getDepartmentTypeListSuccess(List<DepartmentTypeBean> departmentTypeBeanList);

        void createDepartmentSuccess();
    }

    interface Presenter {
        void getDepartmentTypeList(HashMap<String,String> params);

        void createDepartment(HashMap<String,String> params);
    }
}
