/*
 * Connects the home screen's view to HomeFragmentModel. Each presenter method hands the caller's
 * parameter map to one model request and moves delivery of the reply to the Android main thread.
 * It then subscribes a BaseObserver whose resultSuccess forwards the result to a matching view
 * callback. Most callbacks get only the reply's body, unwrapped from BaseBean, but the two
 * permission methods pass the whole BaseBean. Several presenter methods share one model request
 * and differ only in the view callback they reach or the flag given to BaseObserver, so the caller
 * chooses the method by where the reply should land.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DayWaitHandleBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.HomeTableBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WeekWaitHandleCountBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.HomeFragmentContract;
import com.evlaro.android.mvp.model.HomeFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter {

    /**
     * One model per presenter, built in the constructor; every request in this class goes through
     * it, and nothing else is stored between calls.
     */
    private final HomeFragmentModel model;
    /**
     * Handed to every BaseObserver as well as being the target of every success callback, so the
     * same object serves both roles for the presenter's whole life.
     */
    private final HomeFragmentContract.View view;

    public HomeFragmentPresenter(HomeFragmentContract.View view){
        this.view = view;
        model = new HomeFragmentModel();
    }

    /**
     * Hands the complete BaseBean to the view rather than its body, so the view receives the
     * wrapper and has to unwrap it itself.
     */
    @Override
    public void getUserPermission(HashMap<String, String> params) {
        // observeOn moves only the delivery of results to the main thread, which is where the view
        // callbacks then run and may touch widgets.
        model.getUserPermission(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> userPermissionBeanBaseBean) {
                        view.getUserPermissionSuccess(userPermissionBeanBaseBean);
                    }
                });
    }

    /**
     * Sends the same model request as getUserPermission and differs only in the view callback.
     * This lets the view tell a permission refresh started from a system message apart from an
     * ordinary one.
     */
    @Override
    public void getUserPermissionsBySystemMessage(HashMap<String, String> params) {
        model.getUserPermission(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> userPermissionBeanBaseBean) {
                        view.getUserPermissionBySystemMessageSuccess(userPermissionBeanBaseBean);
                    }
                });
    }

    /**
     * The list body is passed on as it is, null included, unlike getCompanyUIConfig, which filters
     * a null body out.
     */
    @Override
    public void getMyCompany(HashMap<String, String> params) {
        model.getMyCompany(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<MyCompanyListBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<MyCompanyListBean>> baseBean) {
                        view.getMyCompanySuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * updateCompany, updateCompanyFromIMNotice and updateCompanyFromSystemMessage all send
     * model.updateCompany with the caller's map and receive a PersonaInfoBean.
     */
    @Override
    public void updateCompany(HashMap<String, String> params) {
        model.updateCompany(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> baseBean) {
                        view.updateCompanySuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Differs from updateCompany only in passing true as BaseObserver's second argument; the
     * success still lands in updateCompanySuccess.
     */
    @Override
    public void updateCompanyFromIMNotice(HashMap<String, String> params) {
        model.updateCompany(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> baseBean) {
                        view.updateCompanySuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Passes false like updateCompany but reports to updateCompanyBySystemMessageSuccess, so the
     * view can react separately to a switch started from a system message.
     */
    @Override
    public void updateCompanyFromSystemMessage(HashMap<String, String> params) {
        model.updateCompany(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> baseBean) {
                        view.updateCompanyBySystemMessageSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Fetches company details and forwards the CompanyMessageBean body unchecked.
     */
    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        model.getCompanyInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    /**
     * Forwards the MyEntryMessageBean body; the presenter adds nothing to the map.
     */
    @Override
    public void getMyEntryMessage(HashMap<String, String> params) {
        model.getMyEntryMessage(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<MyEntryMessageBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<MyEntryMessageBean> baseBean) {
                        view.getMyEntryMessageSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Calls model.getWaitHandleByDate but reports through getWaitHandleByDaySuccess; the list body
     * goes through unfiltered.
     */
    @Override
    public void getWaitHandleByDate(HashMap<String, String> params) {
        model.getWaitHandleByDate(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<DayWaitHandleBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<DayWaitHandleBean>> baseBeanList) {
                        view.getWaitHandleByDaySuccess(baseBeanList.getBody());
                    }
                });
    }

    /**
     * Forwards the list of weekly counts exactly as the reply's body holds it.
     */
    @Override
    public void getWeekWaitHandleCount(HashMap<String, String> params) {
        model.getWeekWaitHandleCount(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<WeekWaitHandleCountBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<WeekWaitHandleCountBean>> baseBean) {
                        view.getWeekWaitHandleCountSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Sends the caller's edit and returns the list from the reply, typed as HomeInfoBean's nested
     * UserCommonAppDtoListDTO, so the view receives the list as the reply's body holds it.
     */
    @Override
    public void editUserCommonApp(HashMap<String, String> params) {
        model.editUserCommonApp(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>> baseBean) {
                        view.editUserCommonAppSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Apart from updateCompanyFromIMNotice, this is the only method in this class that passes true
     * to BaseObserver.
     */
    @Override
    public void getHomeInfoList(HashMap<String, String> params) {
        model.getHomeInfoList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<HomeInfoBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<HomeInfoBean> baseBean) {
                        view.getHomeInfoListSuccess(baseBean.getBody());
                    }
                });
    }

    /**
     * Forwards the HomeTableBean list body unchecked.
     */
    @Override
    public void getHomeTableList(HashMap<String, String> params) {
        model.getHomeTableList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<HomeTableBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<HomeTableBean>> baseBean) {
                        view.getHomeTableListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyUIConfig(HashMap<String, String> params) {
        model.getCompanyUIConfig(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<UIConfigBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<UIConfigBean>> baseBean) {
                        // A null body is dropped here, so getCompanyUIConfigSuccess is never
                        // called with null and the view gets no callback for that reply. An empty
                        // list is not null and still goes through.
                        if (baseBean.getBody() != null){
                            view.getCompanyUIConfigSuccess(baseBean.getBody());
                        }
                    }
                });
    }
}
