/*
 * Backs a member detail view: it loads a person's details, adds or deletes them as a friend, and
 * reads permissions, watermark, work-circle and company UI settings. Each method sends the
 * caller's params through one shared model, switches to the Android main thread, unwraps the
 * BaseBean body and hands it to the matching view callback. Only addFriends also toasts the server
 * message, and only findFriendWorkCircle filters its result. Member detail, add friend and delete
 * friend pass true as the observer's second argument; the four lookups pass false.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.DeleteFriendBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentMemberDetailContract;
import com.evlaro.android.mvp.model.DepartmentMemberDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class DepartmentMemberDetailPresenter implements DepartmentMemberDetailContract.Presenter {
    private final DepartmentMemberDetailContract.View view;
    private final DepartmentMemberDetailModel model;

    public DepartmentMemberDetailPresenter(DepartmentMemberDetailContract.View view) {
        this.view = view;
        model = new DepartmentMemberDetailModel();
    }

    @Override
    public void getMemberDetail(HashMap<String, String> params) {
        model.getMemberDetail(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonDetailBean> personInfoBeanV2BaseBean) {
                        view.getMemberDetailSuccess(personInfoBeanV2BaseBean.getBody());
                    }
                });
    }

    @Override
    public void addFriends(HashMap<String, String> params, String type) {
        // The type string goes to the model unchanged beside params; the toast of getMsg comes
        // before AddFriendsSuccess, so the message shows whatever the body holds.
        model.AddFriends(params, type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AddFriendsBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<AddFriendsBean> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.AddFriendsSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void deleteFriend(HashMap<String, String> params) {
        model.deleteFriend(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DeleteFriendBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DeleteFriendBean> baseBean) {
                        // Unlike addFriends, no toast is shown here; the view gets only the
                        // DeleteFriendBean body.
                        view.deleteFriendSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getUserOfficePermissions(HashMap<String, String> params) {
        model.getUserOfficePermissions(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<PermissionsBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<PermissionsBean>> departmentMessageBeanBaseBean) {
                        view.getUserOfficePermissionsSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> params) {
        model.getWatermarkByCompanyId(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void findFriendWorkCircle(HashMap<String, String> params) {
        model.findFriendWorkCircle(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // A null body means no callback at all, and the view hears nothing. Any
                        // non-null body, whatever its content, triggers
                        // findFriendWorkCircleSuccess, which carries no data.
                        if (baseBean.getBody() != null) view.findFriendWorkCircleSuccess();
                    }
                });
    }

    @Override
    public void getCompanyUIConfig(HashMap<String, String> params) {
        model.getCompanyUIConfig(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<UIConfigBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<UIConfigBean>> baseBean) {
                        // The UI config list is forwarded as getBody returns it, the same way as
                        // the permissions list.
                        view.getCompanyUIConfigSuccess(baseBean.getBody());
                    }
                });
    }
}
