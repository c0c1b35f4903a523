/*
 * Shows a paged list of team-leave records for the signed-in user's company, with pull-to-refresh,
 * load-more and per-record actions. initData attaches the adapter to the shared dataList and then
 * requests page 1. A refresh resets page to 1 and replaces the list contents. A load-more appends
 * whatever page currently points to. Adapter callbacks send the record with a status code to the
 * presenter, and each successful save reloads the list from page 1 after a short delay.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.QuitTeamBean;
import com.evlaro.android.databinding.ActivityQuitTeamBinding;
import com.evlaro.android.mvp.contract.QuitTeamContract;
import com.evlaro.android.mvp.presenter.QuitTeamPresenter;
import com.evlaro.android.ui.adapter.QuitTeamAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 功能：团队退出详情
 */
public class QuitTeamActivity extends BaseBindingActivity<ActivityQuitTeamBinding> implements QuitTeamContract.View, QuitTeamAdapter.OnMemberClickListener {
    /**
     * One-based page counter holding the next page to request. It is reset to 1 by a refresh and
     * advanced after each successful refresh, and after each load-more that returns a list.
     */
    private int page = 1;
    /**
     * Sent as pageSize on both refresh and load-more requests.
     */
    private int limit = 8;
    private QuitTeamPresenter quitTeamPresenter;
    private QuitTeamAdapter quitTeamAdapter;
    /**
     * Backing list handed to the adapter. It is changed in place with clear and addAll rather than
     * reassigned, so the adapter keeps seeing the same instance.
     */
    List<QuitTeamBean.CompanyInviteLeaveListBean> dataList = new ArrayList<>();

    @Override
    public String returnTitle() {
        return "团队退出";
    }

    @Override
    public ActivityQuitTeamBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_quit_team);
    }

    @Override
    public void initPresenter() {
        quitTeamPresenter = new QuitTeamPresenter(this);
    }

    @Override
    public void initView() {
        // A refresh goes through getQuitTeamList, which restarts at page 1, while load-more reuses
        // the current page value.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
           getQuitTeamList()
        );
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreQuitTeamList();
        });
    }

    @Override
    public void initData() {
        //初始化列表并获取列表数据
        initList();
        getQuitTeamList();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        quitTeamAdapter = new QuitTeamAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(quitTeamAdapter);
        quitTeamAdapter.setOnMemberClickListener(this);
    }

    /*
     * 获取数据
     * */
    private void getQuitTeamList() {
        // Reset before the params are built, so the request always carries pageNo "1".
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        // Without cached personal info, neither list request is sent.
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        // A user with no company is sent with an empty companyId.
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }

        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", companyId);
        params.put("pageNo", page + "");
        params.put("pageSize", limit + "");
        HashMap<String, String> map = TokenManager.addTokens(params);
        quitTeamPresenter.getTeamQuitList(map);
    }


    /**
     * Does not reset page. After the first refresh, page is 2, so the first load-more asks for
     * pageNo "2".
     */
    private void loadMoreQuitTeamList() {

        HashMap<String, String> params = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }

        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", companyId);
        params.put("pageNo", page + "");
        params.put("pageSize", limit + "");
        HashMap<String, String> map = TokenManager.addTokens(params);
        quitTeamPresenter.loadMoreTeamQuitList(map);
    }

    @Override
    public void getTeamQuitListSuccess(QuitTeamBean list) {
        mBinding.smartRefreshLayout.finishRefresh();
        // Page advances even when the response carries no list, so a following load-more still
        // asks for the next page number.
        if (list != null && list.getCompanyInviteLeaveList() != null) {
            List<QuitTeamBean.CompanyInviteLeaveListBean> dataList = list.getCompanyInviteLeaveList();
            this.dataList.clear();
            this.dataList.addAll(dataList);
            quitTeamAdapter.notifyDataSetChanged();
        }
        page++;
    }

    @Override
    public void loadMoreTeamQuitListSuccess(QuitTeamBean list) {
        mBinding.smartRefreshLayout.finishLoadMore();
        if (list != null && list.getCompanyInviteLeaveList() != null) {
            List<QuitTeamBean.CompanyInviteLeaveListBean> dataList = list.getCompanyInviteLeaveList();
            // Appends rather than replaces. Page only moves on when a list arrives; otherwise a
            // "no more data" toast is shown and page stays put.
            this.dataList.addAll(dataList);
            quitTeamAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }

    }

    @Override
    public void save(QuitTeamBean.CompanyInviteLeaveListBean dataListBean) {

        saveInfo(dataListBean, "0");
    }

    @Override
    public void saveCancel(QuitTeamBean.CompanyInviteLeaveListBean dataListBean) {

        saveInfo(dataListBean, "1");
    }

    @Override
    public void delete(QuitTeamBean.CompanyInviteLeaveListBean dataListBean) {
        // Deletion is not sent directly; status "3" is sent only if the user confirms in the
        // dialog.
        showDialog(dataListBean);
    }

    private void showDialog(QuitTeamBean.CompanyInviteLeaveListBean dataListBean) {

        AlertDialog dialog = new AlertDialog.Builder(QuitTeamActivity.this)
                .setMessage("你确定要删除此记录吗")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();  // 关闭dialog
                    saveInfo(dataListBean, "3");
                })
                .setNeutralButton("取消", (dialog12, which) -> dialog12.dismiss())
                .create();
        dialog.show();
    }

    //0 保存 ，1 取消 ，3 删除
    private void saveInfo(QuitTeamBean.CompanyInviteLeaveListBean dataListBean, String status) {

        HashMap<String, String> params = new HashMap<>();
        // The id and companyId come from the record itself, not from the signed-in user's profile.
        params.put("id", dataListBean.getId());
        params.put("companyId", dataListBean.getCompanyId());
        params.put("status", status);
        quitTeamPresenter.saveQuitTeamInfo(TokenManager.addTokens(params));
    }

    @Override
    public void saveQuitTeamInfoSuccess() {
        // Waits 500 ms, then reloads from page 1, replacing any pages added by load-more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //重新刷新列表
                getQuitTeamList();
            }
        }, 500);

    }

    @Override
    public void failure() {
        // Both indicators are finished because this callback does not say which request failed.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }
}
