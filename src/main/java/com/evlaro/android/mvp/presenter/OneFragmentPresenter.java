/*
 * Feeds the first fragment with three independent pieces of data: the user profile, the list of
 * group chats and the company watermark. Each method passes the map to a OneFragmentModel built in
 * the constructor, switches the reply to the main thread, and gives the response body to the
 * matching view callback through a BaseObserver built with false. The presenter holds only the
 * view and the model, so the three requests can be issued in any order or all at once.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OneFragmentContract;
import com.evlaro.android.mvp.model.OneFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class OneFragmentPresenter implements OneFragmentContract.Presenter {

    private final OneFragmentContract.View view;
    private final OneFragmentModel model;

    public OneFragmentPresenter(OneFragmentContract.View view) {
        this.view = view;
        this.model = new OneFragmentModel();
    }


    @Override
    public void getUserInfo(HashMap<String, String> map) {
        model.getUserInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        // The view receives only the body; the envelope message is dropped.
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    /**
     * 获取群聊列表
     *
     * @param map
     */
    @Override
    public void getGroupInfo(HashMap<String, String> map) {
        model.getGroupInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<GroupBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<GroupBean>> groupBeanBaseBean) {
                        // The whole list arrives as one body value and is forwarded without
                        // filtering or sorting.
                        view.getGroupInfoSuccess(groupBeanBaseBean.getBody());
                    }
                });
    }

    /**
     * 获取水印
     *
     * @param map
     */
    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> map) {
        model.getWatermarkByCompanyId(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        // The watermark body is passed on as is; building the request from the map
                        // is left to the model.
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }
}
