/*
 * Defines the roles for editing a member: loading the member's details, listing positions for an
 * office, updating the member and deleting the user. The position list arrives as a
 * DepartmentMessageBean and the details as a PersonDetailBean. The update and delete calls are
 * typed Object, so their View callbacks take no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PersonDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface EditMemberMessageContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void findPositionListByOfficeSuccess(DepartmentMessageBean response);

        void updateMemberMessageSuccess();

        void getMemberDetailSuccess(PersonDetailBean response);

        void deleteUserSuccess();
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        /**
         * The Presenter methods are declared in a different order from the View callbacks, but
         * each still pairs by name with a Model call.
         */
        void deleteUser(HashMap<String,String> map);

        void findPositionListByOffice(HashMap<String,String> map);

        void updateMemberMessage(HashMap<String,String> map);

        void getMemberDetail(HashMap<String,String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<Object>> deleteUser(HashMap<String,String> map);

        Observable<BaseBean<DepartmentMessageBean>> findPositionListByOffice(HashMap<String,String> map);

        Observable<BaseBean<Object>> updateMemberMessage(HashMap<String,String> map);
        Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String,String> map);
    }
}
