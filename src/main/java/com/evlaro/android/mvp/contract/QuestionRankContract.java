/*
 * Defines the position ranking request as a model method returning an Observable of
 * BaseBean<QuestionRankBean>, and a view Success callback that receives the QuestionRankBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.share.QuestionRankBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface QuestionRankContract {
    interface View extends BaseView {
        void findPositionRankSuccess(QuestionRankBean bean);

    }

    interface Presenter {
        void findPositionRank(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<QuestionRankBean>> findPositionRank(HashMap<String, String> params);
    }
}
