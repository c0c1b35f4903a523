/*
 * Presenter for the department settings screen: each method passes the caller's parameter map
 * unchanged to a DepartmentSettingModel request, moves the result onto the Android main thread,
 * and reports the outcome back through the View. Read requests hand the response body to the view,
 * while change requests (delete, edit, update, create) first show the server's message as a toast
 * and then call a no-argument success callback. The presenter keeps no state of its own beyond the
 * view and the model, so calls can be made in any order and several may be in flight at once.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentSettingContract;
import com.evlaro.android.mvp.model.DepartmentSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class DepartmentSettingPresenter implements DepartmentSettingContract.Presenter {

    /**
     * The screen that receives every success callback. It is also given to each BaseObserver, so
     * the view takes part in handling each request as well as receiving its results.
     */
    DepartmentSettingContract.View view;
    /**
     * Created by this presenter in the constructor and used for all eight requests. Each presenter
     * therefore has its own model instance.
     */
    DepartmentSettingModel model;

    /**
     * Builds the model right away, so any method can be called as soon as the presenter exists. No
     * method checks the view for null.
     */
    public DepartmentSettingPresenter(DepartmentSettingContract.View view) {
        this.view = view;
        model = new DepartmentSettingModel();
    }

    /**
     * 获取部门权限
     *
     * @param map
     */
    @Override
    public void getUserOfficePermissions(HashMap<String, String> map) {
        // The view gets the permissions list exactly as the body holds it, with no filtering or
        // sorting. This request passes true as the second BaseObserver argument, like most methods
        // here.
        this.model.getUserOfficePermissions(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<List<PermissionsBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<PermissionsBean>> respond) {
                        view.getUserOfficePermissionsSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 获取部门信息
     *
     * @param map
     */
    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        // One of three methods in this class that pass false to BaseObserver, together with
        // deletePosition and editPosition. The DepartmentMessageBean body goes straight to the
        // view.
        this.model.getDepartmentMessage(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> respond) {
                        view.getDepartmentMessageSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 删除岗位
     *
     * @param map
     */
    @Override
    public void deletePosition(HashMap<String, String> map) {
        // After a successful delete, the server's msg is shown as a toast before the view is told.
        // The response body is ignored.
        this.model.deletePosition(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.deletePositionSuccess();
                    }
                });
    }

    /**
     * 编辑岗位
     *
     * @param map
     */
    @Override
    public void editPosition(HashMap<String, String> map) {
        // Uses the same pattern as deletePosition, including the false flag: toast the server
        // message, then call the view's no-argument success callback.
        this.model.editPosition(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.editPositionSuccess();
                    }
                });
    }

    /**
     * 修改部门
     *
     * @param map
     */
    @Override
    public void updateOffice(HashMap<String, String> map) {
        // Only the message is used from a successful response. The view has to reload anything it
        // needs, because no updated department data is passed to it.
        this.model.updateOffice(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.updateOfficeSuccess();
                    }
                });
    }

    /**
     * 删除部门
     *
     * @param map
     */
    @Override
    public void deleteDepartment(HashMap<String, String> map) {
        // Toasts the server message and then tells the view. The presenter itself does no
        // follow-up work such as leaving the screen.
        this.model.deleteDepartment(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.deleteDepartmentSuccess();
                    }
                });
    }

    /**
     * 获取部门类型列表
     *
     * @param map
     */
    @Override
    public void getDepartmentTypeList(HashMap<String, String> map) {
        // Passes the list of department types to the view exactly as received.
        this.model.getDepartmentTypeList(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<List<DepartmentTypeBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<DepartmentTypeBean>> respond) {
                        view.getDepartmentTypeListSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 创建岗位
     *
     * @param map
     */
    @Override
    public void createPositionInOffice(HashMap<String, String> map) {
        // Creates a position: shows the server's message and then calls
        // createPositionInOfficeSuccess. No new position data is passed on.
        this.model.createPositionInOffice(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.createPositionInOfficeSuccess();
                    }
                });
    }
}
