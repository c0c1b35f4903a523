/*
 * Unlike most contracts here, the request map is HashMap<String, Object>, so values need not be
 * strings; the Model payload is untyped and the View callback gets no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 添加或更新标签
 *
 */
public interface LabelAddContract {

    interface Model {
        Observable<BaseBean<Object>> updateTags(HashMap<String, Object> map);
    }

    interface View extends BaseView {
        void updateTagsSuccess();
    }

    interface Presenter {
        void updateTags(HashMap<String, Object> map);
    }

}
