/*
 * Declares a one-request contract that loads a list of group details: the Model returns an
 * Observable of a BaseBean wrapping a List of GroupDetailBean, which the View receives unwrapped.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface MyGroupDetailContract {
    interface View extends BaseView {

        void getGroupsListSuccess(List<GroupDetailBean> list);
    }

    interface Model {

        Observable<BaseBean<List<GroupDetailBean>>> getGroupsList(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getGroupsList(HashMap<String, String> hashMap);
    }
}
