/*
 * Loads a question ranking for the caller's map through QuestionRankModel and shows its body in
 * the view after observing on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.share.QuestionRankBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.QuestionRankContract;
import com.evlaro.android.mvp.model.QuestionRankModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class QuestionRankPresenter implements QuestionRankContract.Presenter {

    QuestionRankContract.View view;
    QuestionRankModel model;

    public QuestionRankPresenter(QuestionRankContract.View view) {
        this.view = view;
        this.model = new QuestionRankModel();
    }

    @Override
    public void findPositionRank(HashMap<String, String> parms) {
        // The QuestionRankBean body goes to the view as received. An empty ranking is left for the
        // view to handle.
        model.findPositionRank(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QuestionRankBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<QuestionRankBean> baseBean) {
                        view.findPositionRankSuccess(baseBean.getBody());
                    }
                });
    }
}
