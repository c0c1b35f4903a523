/*
 * Defines the roles for one study bar request, findAllList: the Model emits a BaseTrainBean of
 * StudyBarBean, and the View callback takes the StudyBarBean itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.StudyBarBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface FourFragmentContract {
    interface View extends BaseView {
        void findAllListSuccess(StudyBarBean response);
    }

    interface Presenter {
        void findAllList(HashMap<String, String> map);
    }

    interface Model {
        Observable<BaseTrainBean<StudyBarBean>> findAllList(HashMap<String, String> map);
    }
}
