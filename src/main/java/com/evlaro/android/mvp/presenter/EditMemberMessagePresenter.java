/*
 * Presenter for the screen that edits a member: it loads the member's details and the position
 * list for an office, and it updates or deletes the member. Each call hands the parameter map to
 * EditMemberMessageModel, observes on the Android main thread, and forwards the result to the
 * View. Every request here passes true to BaseObserver. The three calls other than getMemberDetail
 * show the server message as a toast before calling the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.EditMemberMessageContract;
import com.evlaro.android.mvp.model.EditMemberMessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class EditMemberMessagePresenter implements EditMemberMessageContract.Presenter {

    /**
     * Final and set only in the constructor, so every callback reports to the same view.
     */
    private final EditMemberMessageContract.View view;
    private final EditMemberMessageModel model;

    public EditMemberMessagePresenter(EditMemberMessageContract.View view) {
        this.view = view;
        this.model = new EditMemberMessageModel();
    }

    @Override
    public void getMemberDetail(HashMap<String, String> map) {
        // Hands the PersonDetailBean body to the view without showing a toast.
        this.model.getMemberDetail(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<PersonDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonDetailBean> respond) {
                        view.getMemberDetailSuccess(respond.getBody());
                    }
                });
    }

    @Override
    public void deleteUser(HashMap<String, String> map) {
        // Shows the server's msg and then calls deleteUserSuccess. The body is not used.
        this.model.deleteUser(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.deleteUserSuccess();
                    }
                });
    }

    @Override
    public void updateMemberMessage(HashMap<String, String> map) {
        // Works like deleteUser: the toast comes first, then the view gets a no-argument callback.
        this.model.updateMemberMessage(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.updateMemberMessageSuccess();
                    }
                });
    }

    /**
     * 获取部门信息
     * @param map
     */
    @Override
    public void findPositionListByOffice(HashMap<String, String> map) {
        // Unlike the other read request in this class, this one also toasts the server message
        // before passing the DepartmentMessageBean body to the view.
        this.model.findPositionListByOffice(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> respond) {
                        ToastUtils.show(respond.getMsg());
                        view.findPositionListByOfficeSuccess(respond.getBody());
                    }
                });
    }
}
