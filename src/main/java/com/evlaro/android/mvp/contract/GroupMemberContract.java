/*
 * Contract for a group member list with transferGroupMaster: findGroupsUserList returns the users
 * as a GroupUserDetailBean and transferGroupMaster returns a TransferGroupMasterBean, both wrapped
 * in BaseBean by the Model and unwrapped for the View. The list call has the same signature as in
 * the two group-manage contracts.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.TransferGroupMasterBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupMemberContract {

    interface Model {
        Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map);

        Observable<BaseBean<TransferGroupMasterBean>> transferGroupMaster(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean);

        void transferGroupMasterSuccess(TransferGroupMasterBean transferGroupMasterBean);
    }

    interface Presenter {
        void findGroupsUserList(HashMap<String, String> map);

        void transferGroupMaster(HashMap<String, String> map);
    }

}
