/*
 * Contract for a member-management list: findGroupsUserList loads the group's users and
 * removeGroupSlave removes one, each Model call emitting a BaseBean-wrapped result that the View
 * receives unwrapped. It shares findGroupsUserList and its payload with GroupManageAddContract,
 * pairing it with removal instead of addition.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.RemoveGroupSlaveBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupManageMemberContract {

    interface Model {
        Observable<BaseBean<GroupUserDetailBean>> findGroupsUserList(HashMap<String, String> map);

        Observable<BaseBean<RemoveGroupSlaveBean>> removeGroupSlave(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findGroupsUserListSuccess(GroupUserDetailBean groupUserDetailBean);

        void removeGroupSlaveSuccess(RemoveGroupSlaveBean removeGroupSlaveBean);
    }

    interface Presenter {
        void findGroupsUserList(HashMap<String, String> map);

        void removeGroupSlave(HashMap<String, String> map);
    }

}
