/*
 * Contract for group management: reading and updating group settings and dismissing the group.
 * Unlike the other two calls, getGroupSetting's Model call emits a raw okhttp ResponseBody rather
 * than a BaseBean, yet its View callback takes a GroupSettingBean, so the body has to be read and
 * parsed into that bean between Model and View.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DismissGroupBean;
import com.evlaro.android.bean.GroupManageBean;
import com.evlaro.android.bean.GroupSettingBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public interface GroupManageContract {

    interface Model {
        Observable<ResponseBody> getGroupSetting(HashMap<String, String> map);

        /**
         * The update result is a GroupManageBean, a different type from the GroupSettingBean that
         * the read delivers to the View.
         */
        Observable<BaseBean<GroupManageBean>> updateGroupSetting(HashMap<String, String> map);

        Observable<BaseBean<DismissGroupBean>> dismissGroup(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getGroupSettingSuccess(GroupSettingBean groupSettingBean);

        void updateGroupSettingSuccess(GroupManageBean groupManageBean);

        void dismissGroupSuccess(DismissGroupBean dismissGroupBean);
    }

    interface Presenter {
        void getGroupSetting(HashMap<String, String> map);

        void updateGroupSetting(HashMap<String, String> map);

        void dismissGroup(HashMap<String, String> map);
    }

}
