/*
 * Shares a questionnaire. The request map takes Object values, the model yields BaseBean<Object>,
 * and the view's Success callback takes no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface QuestionShareContract {
    interface View extends BaseView {
        void shareQuestionnaireSuccess();

    }

    interface Presenter {
        void shareQuestionnaire(HashMap<String, Object> params);

    }

    interface Model {
        Observable<BaseBean<Object>> shareQuestionnaire(HashMap<String, Object> params);
    }
}
