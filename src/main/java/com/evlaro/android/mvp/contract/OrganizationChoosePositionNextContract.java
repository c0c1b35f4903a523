/*
 * Declares the contract for drilling into positions, either by department or by position. Unlike
 * most contracts in this package, its parameter maps hold Object values rather than strings.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionNextBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface OrganizationChoosePositionNextContract {
    interface View extends BaseView {

        /**
         * Both lookups yield a List of PositionNextBean, so the separate callbacks are what tell
         * the View which lookup the list came from.
         */
        void getPositionByDepartmentSuccess(List<PositionNextBean> list);

        void getPositionByPositionSuccess(List<PositionNextBean> list);
    }

    interface Model {

        Observable<BaseBean<List<PositionNextBean>>> getPositionByDepartmentListNext(HashMap<String, Object> hashMap);

        Observable<BaseBean<List<PositionNextBean>>> getPositionByPositionListNext(HashMap<String, Object> hashMap);
    }

    interface Presenter {

        void getPositionByDepartmentListNext(HashMap<String, Object> hashMap);

        void getPositionByPositionListNext(HashMap<String, Object> hashMap);
    }
}
