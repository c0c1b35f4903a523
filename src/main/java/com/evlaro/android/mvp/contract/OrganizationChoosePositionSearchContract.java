/*
 * Declares a one-request position search: a string parameter map goes in, the Model returns an
 * Observable of a BaseBean wrapping a List of PositionBean, and the View receives that list
 * unwrapped.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface OrganizationChoosePositionSearchContract {
    interface View extends BaseView {

        void getPositionListSuccess(List<PositionBean> list);
    }

    interface Model {

        Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getPositionList(HashMap<String, String> hashMap);
    }
}
