/*
 * Contract for listing a group's users and then adding one through addGroupSlave. Both Model calls
 * emit a BaseBean-wrapped result and the View receives the inner bean. findGroupsUserList yields
 * the same GroupUserDetailBean as queryGroupUsers in GroupChatSettingContract, so one member-list
 * rendering can handle both.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddGroupSlaveBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupManageAddContract {

    interface Model {
        Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map);

        Observable<BaseBean<AddGroupSlaveBean>> addGroupSlave(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean);

        void addGroupSlaveSuccess(AddGroupSlaveBean addGroupSlaveBean);
    }

    interface Presenter {
        void findGroupsUserList(HashMap<String, String> map);

        void addGroupSlave(HashMap<String, String> map);
    }

}
