/*
 * Contract that fetches unassigned members. The payload is a List of
 * CompanyMessageBean.UserListDTO, the same element type nested in the company info bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface UnassignedMemberContract {
    interface Model {
        Observable<BaseBean<List<CompanyMessageBean.UserListDTO>>> getUnassignedMember(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getUnassignedMemberSuccess(List<CompanyMessageBean.UserListDTO> result);
    }

    interface Presenter {
        void getUnassignedMember(HashMap<String, String> map);
    }
}
