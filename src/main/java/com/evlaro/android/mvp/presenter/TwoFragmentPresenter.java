/*
 * Fetches the company logo, friend list and company watermark for the message and company home
 * screen. Each method forwards the caller's map to a TwoFragmentModel request and delivers the
 * response on the main thread. Its unwrapped body goes to one view callback. The three requests
 * are independent: none reads another's result, and the presenter keeps only the view and its own
 * model.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.TwoFragmentContract;
import com.evlaro.android.mvp.model.TwoFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/***
 *******************************************************************************
 *
 * @describe:消息公司主页相应的逻辑处理层
 *
 *******************************************************************************/

public class TwoFragmentPresenter implements TwoFragmentContract.Presenter {

    /**
     * Every request reports to this view, which is also handed to each BaseObserver.
     */
    private final TwoFragmentContract.View view;
    private final TwoFragmentModel model;

    public TwoFragmentPresenter(TwoFragmentContract.View view) {
        this.view = view;
        // Creates its own TwoFragmentModel, so the presenter is ready to use right after
        // construction.
        model = new TwoFragmentModel();
    }


    @Override
    public void getCompanyLogo(HashMap<String, String> stringStringHashMap) {
        // The logo request passes true as the observer flag; the friend list and watermark
        // requests pass false.
        model.getCompanyLogo(stringStringHashMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyLogoBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyLogoBean> response) {
                        view.getCompanyLogoSuccess(response.getBody());
                    }

                });
    }

    @Override
    public void getFriendList(HashMap<String, String> stringStringHashMap) {
        // The body is a FriendListBean from the message bean package, passed to the view
        // unchanged.
        model.getFriendList(stringStringHashMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<FriendListBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<FriendListBean> baseBean) {
                        view.getFriendListSuccess(baseBean.getBody());
                    }

                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> stringStringHashMap) {
        // The watermark is read with the same bean type used by the other screens that show it.
        model.getWatermarkByCompanyId(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }

                });
    }
}
