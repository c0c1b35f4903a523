/*
 * Interfaces for choosing labels when posting to the friend feed: one Model call returns a list of
 * LabelsTagBean, which the View receives through getTagListSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LabelsTagBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * from:发送朋友圈-选择标签
 */

public interface ChooseLabelContract {
    interface Model {
        Observable<BaseBean<List<LabelsTagBean>>> getTagList(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void getTagListSuccess(List<LabelsTagBean> list);

    }

    interface Presenter {
        void getTagList(HashMap<String,String> params);
    }
}
