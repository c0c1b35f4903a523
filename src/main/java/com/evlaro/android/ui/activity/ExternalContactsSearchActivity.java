/*
 * Searches external contacts by name within one category chosen by the intent's "type", showing
 * the results page by page in a list. Both the search button and pull-to-refresh request page 1
 * and replace the list, while load-more requests the current page number and appends to it.
 * dataList is the list the adapter was built on; the success callbacks change it in place and
 * notify the adapter. Those callbacks also advance page, so the next load-more asks for the
 * following page.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.databinding.ActivityExternalContactsSearchBinding;
import com.evlaro.android.mvp.contract.ExternalContactsContract;
import com.evlaro.android.mvp.presenter.ExternalContactsPresenter;
import com.evlaro.android.ui.adapter.ExternalContactsAdapter;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExternalContactsSearchActivity extends BaseBindingActivity<ActivityExternalContactsSearchBinding> implements ExternalContactsContract.View {
    /**
     * Handed to the adapter in initList and only cleared or appended afterwards, so the adapter
     * keeps seeing the current rows.
     */
    List<OutFriendsListBean.ListBean> dataList = new ArrayList<>();
    public int typeParam;
    private ExternalContactsAdapter externalContactsAdapter;
    private ExternalContactsPresenter externalContactsPresenter;
    /**
     * Never changed in this class, so every request sends an empty tag filter.
     */
    private String tagFilterCondition = "";
    /**
     * The page number the next request sends. Refresh resets it to 1, and a successful result
     * moves it forward.
     */
    private int page = 1;
    private int limit = 8;
    public String typeStr = "";

    @Override
    public String returnTitle() {
        return "搜索";
    }

    @Override
    public ActivityExternalContactsSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_external_contacts_search);
    }

    @Override
    public void initPresenter() {
        externalContactsPresenter = new ExternalContactsPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getExternalContractsList();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreExternalContractsList();
        });
        // An empty search box sends nothing from the button. Pull-to-refresh, however, sends
        // requests even with empty text.
        mBinding.tvSearch.setOnClickListener(view -> {
            String search = mBinding.etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(search)) {
                getExternalContractsList();
            }

        });
    }

    @Override
    public void initData() {
        handleIntent();
        initList();
    }

    private void handleIntent() {
        // The type defaults to 1 when the extra is absent. Values outside 1 to 5 leave typeStr
        // empty, but it is still sent as "type".
        int type = getIntent().getIntExtra("type", 1);
        typeParam = type;
        switch (type) {
            case 1: //我负责的
                typeStr = "Mine";
                break;
            case 2: //分享给我
                typeStr = "ShareToMe";
                break;
            case 3: //我的下属
                typeStr = "MySubordinate";
                break;
            case 4: //全部
                typeStr = "All";
                break;
            case 5: //无主
                typeStr = "Irresponsible";
                break;
        }
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        externalContactsAdapter = new ExternalContactsAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(externalContactsAdapter);
    }

    @SuppressWarnings("all")
    private void getExternalContractsList() {
        // The page is reset before the company check, so it returns to 1 even when no request goes
        // out.
        page = 1;
        String currentTimeStr = TimeUtils.timeStamp2Date();
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean().getCompany() == null) {
            return;
        }
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        map.put("type", typeStr);
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        map.put("userId", userId);// 用户id
        map.put("companyId", companyId);// 企业id

        String nameSearch = mBinding.etSearch.getText().toString().trim();
        map.put("nameSerachCondition", nameSearch);// 联想搜索条件
        map.put("tagFilterCondition", tagFilterCondition);// 标签筛选条件
        map.put("pageNo", page + "");
        map.put("pageSize", limit + "");
        map.put("currentTime", currentTimeStr);
        map = TokenManager.addTokens(map);
        // typeParam goes to the presenter as text alongside the map.
        externalContactsPresenter.getOutFriendsList(map, typeParam + "");
    }

    @SuppressWarnings("all")
    private void loadMoreExternalContractsList() {
        // Unlike refresh, the page is not reset. After the first page has loaded, page is 2, so
        // this request asks for page 2 at size 8.
        String currentTimeStr = TimeUtils.timeStamp2Date();
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean().getCompany() == null) {
            return;
        }
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        map.put("type", typeStr);
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        map.put("userId", userId);// 用户id
        map.put("companyId", companyId);// 企业id

        String nameSearch = mBinding.etSearch.getText().toString().trim();
        map.put("nameSerachCondition", nameSearch);// 联想搜索条件
        map.put("tagFilterCondition", tagFilterCondition);// 标签筛选条件

        map.put("pageNo", page + "");
        map.put("pageSize", limit + "");
        map.put("currentTime", currentTimeStr);
        map = TokenManager.addTokens(map);
        externalContactsPresenter.loadMoreOutFriendsList(map, typeParam + "");
    }

    @SuppressWarnings("all")
    @Override
    public void getOutFriendsListSuccess(OutFriendsListBean bean) {
        // The refresh indicator is stopped before the result is handled, including when the result
        // is empty.
        mBinding.smartRefreshLayout.finishRefresh();
        List<OutFriendsListBean.ListBean> listBeans = bean.getList();
        int total = bean.getTotal();
        // An empty result clears the old rows, shows the empty image and sets the count to "共0人".
        if (listBeans == null || listBeans.size() == 0) {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
            dataList.clear();
            mBinding.tvTotal.setText("共" + 0 + "人");
            externalContactsAdapter.notifyDataSetChanged();
            page++;
            return;
        }
        mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        mBinding.tvTotal.setText("共" + total + "人");

        // A refresh replaces the rows rather than appending. The total count comes from the
        // server, so a total of 20 shows "共20人" even if only 8 rows are listed.
        dataList.clear();
        dataList.addAll(listBeans);
        externalContactsAdapter.notifyDataSetChanged();
        page++;
    }

    @Override
    public void loadMoreOutFriendsListSuccess(OutFriendsListBean bean) {
        mBinding.smartRefreshLayout.finishLoadMore();
        List<OutFriendsListBean.ListBean> listBeans = bean.getList();
        // The page advances only when rows arrive. An empty page shows the "no more data" toast,
        // and the next load-more asks for the same page again.
        if(listBeans !=null &&listBeans.size()>0){
            dataList.addAll(listBeans);
            externalContactsAdapter.notifyDataSetChanged();
            page++;
        }else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    @Override
    public void failure() {

    }
}
