/*
 * Interfaces for manually adding external contacts from the address book: one call sends
 * Object-valued parameters and reports success without data.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * FROM:通讯录手动添加外部联系人
 */

public interface AddExternalByContactTwoContract {
    interface Model {
        Observable<BaseBean<Object>> addOutFriendLists(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void addOutFriendListsSuccess();
    }

    interface Presenter {
        void addOutFriendLists(HashMap<String, Object> params);
    }
}
