/*
 * Declares the model-view-presenter roles for a fragment that loads user info, a company watermark
 * and group info. Each Presenter method takes a string map and has a same-named Model method
 * returning an Observable of a BaseBean-wrapped payload. The View receives that payload unwrapped,
 * and group info arrives as a List of GroupBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface OneFragmentContract {
    interface View extends BaseView {

        void getUserInfoSuccess(PersonaInfoBean personaInfoBean);

        void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean);

        void getGroupInfoSuccess(List<GroupBean> list);
    }

    interface Model {

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> hashMap);

        Observable<BaseBean<List<GroupBean>>> getGroupInfo(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getUserInfo(HashMap<String, String> hashMap);

        void getWatermarkByCompanyId(HashMap<String, String> hashMap);

        void getGroupInfo(HashMap<String, String> hashMap);
    }
}
