/*
 * Contract for an invitation detail screen: getInfoByInviteId loads the invitation as a
 * GroupInviteBean and joinGroups joins the group, each Model call emitting a BaseBean-wrapped
 * result that the View receives unwrapped. joinGroups and its JoinGroupBean result match the call
 * of the same name in GroupChatSettingContract.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupInviteBean;
import com.evlaro.android.bean.JoinGroupBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupInvitationDetailContract {

    interface Model {
        Observable<BaseBean<GroupInviteBean>> getInfoByInviteId(HashMap<String, String> map);

        Observable<BaseBean<JoinGroupBean>> joinGroups(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getInfoByInviteIdSuccess(GroupInviteBean groupInviteBean);

        void joinGroupsSuccess(JoinGroupBean joinGroupBean);
    }

    interface Presenter {
        void getInfoByInviteId(HashMap<String, String> map);

        void joinGroups(HashMap<String, String> map);
    }

}
