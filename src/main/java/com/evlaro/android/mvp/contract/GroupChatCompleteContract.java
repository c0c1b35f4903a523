/*
 * Contract for creating a group: the Model call emits a BaseBean-wrapped CreateGroupBean, the
 * Presenter takes the same string request map, and the View callback receives the unwrapped
 * CreateGroupBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CreateGroupBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupChatCompleteContract {

    interface Model {
        Observable<BaseBean<CreateGroupBean>> createGroup(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void createGroupSuccess(CreateGroupBean createGroupBean);
    }

    interface Presenter {
        void createGroup(HashMap<String, String> map);
    }
}
