/*
 * Fetches recent chat members through one presenter request, a model method returning an
 * Observable of BaseBean<RecentChatMemberBean>, and a view callback that receives the
 * RecentChatMemberBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.RecentChatMemberBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface RecentChatMemberContract {

    interface View extends BaseView {
        void getRecentChatMemberSuccess(RecentChatMemberBean data);
    }

    interface Presenter {
        void getRecentChatMember(HashMap<String, String> params);
    }

    interface Model {
        Observable<BaseBean<RecentChatMemberBean>> getRecentChatMember(HashMap<String, String> params);
    }
}
