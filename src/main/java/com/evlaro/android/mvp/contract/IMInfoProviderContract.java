/*
 * Contract with a single request, queryGroupUsers, whose Model call emits a BaseBean-wrapped
 * GroupUserDetailBean and whose View callback receives it unwrapped; the signature matches the
 * call of that name in GroupChatSettingContract.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IMInfoProviderContract {

    interface Model {
        Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean);
    }

    interface Presenter {
        void queryGroupUsers(HashMap<String, String> map);
    }
}
