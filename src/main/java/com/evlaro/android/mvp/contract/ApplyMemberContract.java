/*
 * Interfaces for the list of members applying to join a company: loading the applications as an
 * ApplyJoinBean and deleting entries, both with string parameters.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:企业下成员申请加入列表
 */

public interface ApplyMemberContract {
    interface Model {
        Observable<BaseBean<ApplyJoinBean>> getApplyMemberList(HashMap<String,String> params);

        /**
         * The result is BaseBean<Object>, and deleteMemberListSuccess carries no data.
         */
        Observable<BaseBean<Object>> deleteMemberList(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void getApplyMemberListSuccess(ApplyJoinBean list);

        void deleteMemberListSuccess();
    }

    interface Presenter {
        void getApplyMemberList(HashMap<String,String> params);

        void deleteMemberList(HashMap<String,String> params);
    }
}
