/*
 * Defines the roles for department settings: permission lookup, office update, position creation,
 * editing and deletion, department type listing, department message lookup and department
 * deletion. Every Model call takes a string parameter map and emits a BaseBean. The two list
 * requests and the message request carry data to the View, while the five Object-typed results map
 * to success callbacks with no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.PermissionsBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface DepartmentSettingContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getUserOfficePermissionsSuccess(List<PermissionsBean> response);

        void updateOfficeSuccess();

        void createPositionInOfficeSuccess();

        void getDepartmentTypeListSuccess(List<DepartmentTypeBean> response);

        void editPositionSuccess();

        void getDepartmentMessageSuccess(DepartmentMessageBean response);

        void deletePositionSuccess();

        void deleteDepartmentSuccess();
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getUserOfficePermissions(HashMap<String,String> map);

        void updateOffice(HashMap<String,String> map);

        void createPositionInOffice(HashMap<String,String> map);

        void getDepartmentTypeList(HashMap<String, String> map);

        void editPosition(HashMap<String,String> map);

        void getDepartmentMessage(HashMap<String,String> map);

        void deletePosition(HashMap<String,String> map);

        void deleteDepartment(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        /**
         * Permissions arrive as a list of PermissionsBean, the same shape used by
         * getUserOfficePermissions in the member detail contract.
         */
        Observable<BaseBean<List<PermissionsBean>>> getUserOfficePermissions(HashMap<String,String> map);

        Observable<BaseBean<Object>> updateOffice(HashMap<String,String> map);

        Observable<BaseBean<Object>> createPositionInOffice(HashMap<String,String> map);

        Observable<BaseBean<List<DepartmentTypeBean>>> getDepartmentTypeList(HashMap<String,String> map);

        Observable<BaseBean<Object>> editPosition(HashMap<String,String> map);

        /**
         * The department message comes back as a single DepartmentMessageBean rather than a list.
         */
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String,String> map);

        Observable<BaseBean<Object>> deletePosition(HashMap<String,String> map);

        Observable<BaseBean<Object>> deleteDepartment(HashMap<String,String> map);
    }
}
