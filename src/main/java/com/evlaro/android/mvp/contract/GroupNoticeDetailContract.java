/*
 * Contract for updating a group notice: the Model emits the returned notice as a BaseBean-wrapped
 * GroupBean.GroupNotice, a type nested in GroupBean, and the View receives that notice unwrapped.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface GroupNoticeDetailContract {

    interface Model {
        Observable<BaseBean<GroupBean.GroupNotice>> updateGroupsNotice(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void updateGroupsNoticeSuccess(GroupBean.GroupNotice groupNotice);
    }

    interface Presenter {
        void updateGroupsNotice(HashMap<String, String> map);
    }

}
