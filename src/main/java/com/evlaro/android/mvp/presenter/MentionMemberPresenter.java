/*
 * Fetches group user details through MentionMemberModel and hands the GroupUserDetailBean body to
 * the view on the main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MentionMemberContract;
import com.evlaro.android.mvp.model.MentionMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class MentionMemberPresenter implements MentionMemberContract.Presenter {

    MentionMemberContract.View view;
    /**
     * Created in the constructor and used only by queryGroupUsers.
     */
    MentionMemberModel mentionMemberModel;

    public MentionMemberPresenter(MentionMemberContract.View view) {
        this.view = view;
        mentionMemberModel = new MentionMemberModel();
    }


    @Override
    public void queryGroupUsers(HashMap<String, String> requestBody) {
        mentionMemberModel.queryGroupUsers(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> baseBean) {
                        view.queryGroupUsersSuccess(baseBean.getBody());
                    }
                });
    }
}
