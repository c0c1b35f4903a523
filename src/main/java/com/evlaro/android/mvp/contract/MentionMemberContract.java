/*
 * Declares a one-request model-view-presenter contract: queryGroupUsers passes a string parameter
 * map, the Model returns an Observable of a BaseBean-wrapped GroupUserDetailBean, and the View
 * receives that bean unwrapped.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface MentionMemberContract {
    interface View extends BaseView {

        void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean);
    }

    interface Model {

        Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void queryGroupUsers(HashMap<String, String> hashMap);
    }
}
