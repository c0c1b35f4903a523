/*
 * Lists positions. The model yields an Observable of BaseBean wrapping a List of PositionBean, and
 * the view callback takes that list directly. This PositionBean comes from the organization
 * subpackage, not the bean package used by PositionListContract.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface OrganizationPositionByPositionContract {

    interface View extends BaseView {
        void getPositionListSuccess(List<PositionBean> data);
    }

    interface Presenter {
        void getPositionList(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> params);
    }
}
