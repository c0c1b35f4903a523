/*
 * Contract for a fragment that loads a friend list, the company's watermark settings and the
 * company logo. Each result is a BaseBean-wrapped bean that reaches its View success callback of
 * the same name without the wrapper.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.FriendListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface TwoFragmentContract {
    interface Model {
        Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> map);

        /**
         * Same signature as in ThreeFragmentContract and WatermarkSettingContract, each emitting a
         * WatermarkBean inside a BaseBean.
         */
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map);

        Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void getFriendListSuccess(FriendListBean result);

        void getWatermarkByCompanyIdSuccess(WatermarkBean result);

        void getCompanyLogoSuccess(CompanyLogoBean result);

    }

    interface Presenter {
        void getFriendList(HashMap<String, String> map);

        void getWatermarkByCompanyId(HashMap<String, String> map);

        void getCompanyLogo(HashMap<String, String> map);
    }
}
