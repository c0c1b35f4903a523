/*
 * Interfaces for adding a department member: reading office settings, listing positions by office
 * and submitting the member. The Model has one submit call taking a tag string. The Presenter and
 * View split submission into a plain variant and a continue variant.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.OfficeBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:添加部门成员
 */

public interface AddDepartmentMemberContract {
    interface Model {
        Observable<BaseBean<OfficeBean>> getOfficeSetting(HashMap<String,String> params);

        Observable<BaseBean<DepartmentMessageBean>> findPositionListByOffice(HashMap<String,String> params);

        /**
         * This is the Model's only submit call, and both Presenter submit methods take the same
         * params-and-tag shape.
         */
        Observable<BaseBean<Object>> addDepartmentMember(HashMap<String,String> params,String tag);
    }

    interface View extends BaseView {
        void getOfficeSettingSuccess(OfficeBean msg);

        void findPositionListByOfficeSuccess(DepartmentMessageBean msg);

        void addDepartmentMemberSuccess();

        /**
         * A separate success callback for the continue variant lets the View react differently
         * from addDepartmentMemberSuccess.
         */
        void addDepartmentMemberContinueSuccess();
    }

    interface Presenter {
        void getOfficeSetting(HashMap<String,String> params);

        void findPositionListByOffice(HashMap<String,String> params);

        void addDepartmentMember(HashMap<String,String> params,String tag);

        void addDepartmentMemberContinue(HashMap<String,String> params,String tag);
    }
}
