/*
 * Contract for a group's settings screen, covering editing group info, joining, listing members
 * and removing members. Each of the four Model calls emits a BaseBean wrapping its result, and the
 * View gets the unwrapped bean in a matching success callback. The Presenter adds a fifth request,
 * selfQuitGroup, beside the four that mirror the Model.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupQuitUsersBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.UpdateGroupsInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupChatSettingContract {

    interface Model {
        Observable<BaseBean<UpdateGroupsInfoBean>> updateGroupsInfo(HashMap<String, String> map);

        Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map);

        Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> map);

        Observable<BaseBean<GroupQuitUsersBean>> groupQuitUsers(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void updateGroupsInfoSuccess(UpdateGroupsInfoBean updateGroupsInfoBean);

        void joinGroupsSuccess(JoinGroupBean joinGroupBean);

        void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean);

        void groupQuitUsersSuccess(GroupQuitUsersBean groupQuitUsersBean);

        /**
         * Takes the same GroupQuitUsersBean as groupQuitUsersSuccess, and groupQuitUsers is the
         * only Model call yielding that type, so the two callbacks differ only by which request
         * they are paired with, not by payload.
         */
        void selfQuitGroupSuccess(GroupQuitUsersBean groupQuitUsersBean);
    }

    interface Presenter {
        void updateGroupsInfo(HashMap<String, String> map);

        void joinGroups(HashMap<String, String> map);

        void queryGroupUsers(HashMap<String, String> map);

        void groupQuitUsers(HashMap<String, String> map);

        void selfQuitGroup(HashMap<String, String> map);
    }

}
