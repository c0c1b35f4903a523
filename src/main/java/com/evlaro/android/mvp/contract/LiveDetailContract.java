/*
 * Contract for a live detail screen: findClassJoinLearn reads a SignUpBean and joinLearnClass
 * performs the join. Both Model calls emit BaseTrainBean, a different envelope from BaseBean; the
 * join payload is untyped and its View callback takes no argument.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.SignUpBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LiveDetailContract {

    interface Model {
        Observable<BaseTrainBean<SignUpBean>> findClassJoinLearn(HashMap<String, String> map);

        Observable<BaseTrainBean<Object>> joinLearnClass(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void findClassJoinLearnSuccess(SignUpBean signUpBean);

        void joinLearnClassSuccess();
    }

    interface Presenter {
        void findClassJoinLearn(HashMap<String, String> map);

        void joinLearnClass(HashMap<String, String> map);
    }

}
