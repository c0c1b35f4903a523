/*
 * Shows a paged list of external contacts for one ownership scope, passed as the "type" argument.
 * lazyInit maps the scope to a request string, sets up the list and asks ExternalContactsPresenter
 * for page 1. The presenter answers through getOutFriendsListSuccess,
 * loadMoreOutFriendsListSuccess or failure. A refresh replaces the rows and moves page to 2, and
 * each non-empty load-more appends rows and advances page. Labels chosen in LabelFilterActivity
 * become the tagFilterCondition text sent with each request, and an AddExternalContactsEvent
 * triggers a reload.
 */
package com.evlaro.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.bean.event.AddExternalContactsEvent;
import com.evlaro.android.databinding.FragmentExternalContactsBinding;
import com.evlaro.android.mvp.contract.ExternalContactsContract;
import com.evlaro.android.mvp.presenter.ExternalContactsPresenter;
import com.evlaro.android.ui.activity.ExternalContactsSearchActivity;
import com.evlaro.android.ui.activity.LabelFilterActivity;
import com.evlaro.android.ui.adapter.ExternalContactsAdapter;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExternalContactsFragment extends BaseFragment<FragmentExternalContactsBinding> implements ExternalContactsContract.View {
    /**
     * Scope codes for newInstance. handleIntent maps 1 to 5 to the strings sent as "type":
     * mineCharge 1 gives "Mine", mineBranch 3 gives "MySubordinate", and so on.
     */
    public static int mineCharge = 1;
    public static int shareToMe = 2;
    public static int allCompany = 4;
    public static int noCharge = 5;
    public static int mineBranch = 3;
    List<OutFriendsListBean.ListBean> dataList = new ArrayList<>();
    private ExternalContactsPresenter externalContactsPresenter;
    private ExternalContactsAdapter externalContactsAdapter;
    /**
     * Raw scope code, also passed to the presenter as a string alongside the request map.
     */
    public int typeParam;
    public String typeStr = "";
    /**
     * Label filter text built in onActivityResult. It starts empty and is emptied again by
     * pull-to-refresh.
     */
    private String tagFilterCondition = "";
    /**
     * Next page number to request, starting at 1; limit is the page size of 8 rows.
     */
    private int page = 1;
    private int limit = 8;
    @Override
    public FragmentExternalContactsBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_external_contacts, container, false);
    }

    public static ExternalContactsFragment newInstance(int type) {
        ExternalContactsFragment fragment= new ExternalContactsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        externalContactsPresenter =new ExternalContactsPresenter(this);
    }

    @Override
    public void initView() {
        // Pull-to-refresh drops any label filter before reloading page 1.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            tagFilterCondition = "";
            getExternalContractsList();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreExternalContractsList();
        });
        mBinding.tvExternalFilter.setOnClickListener(view->{
            Intent intent = new Intent(getContext(), LabelFilterActivity.class);
            // Request code 1000. onActivityResult checks only the result code, not this request
            // code.
            startActivityForResult(intent,1000);
        });
        mBinding.tvExternalSearch.setOnClickListener(view->{
            Intent intent = new Intent(getContext(), ExternalContactsSearchActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void lazyInit() {
        // Events are received only once lazyInit has run, because registration happens here.
        EventBus.getDefault().register(this);
        handleIntent();
        initList();
        getExternalContractsList();
    }

    private void handleIntent() {
        // A value outside 1 to 5 leaves typeStr at its initial empty string.
        int type = getArguments().getInt("type");
        typeParam = type;
        switch (type) {
            case 1:
                typeStr = "Mine";
                break;
            case 2:
                typeStr = "ShareToMe";
                break;
            case 3:
                typeStr = "MySubordinate";
                break;
            case 4:
                typeStr = "All";
                break;
            case 5:
                typeStr = "Irresponsible";
                break;
        }

    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        externalContactsAdapter = new ExternalContactsAdapter(getContext(), dataList);
        mBinding.recyclerview.setAdapter(externalContactsAdapter);

    }

    private void getExternalContractsList() {
        // A refresh always restarts at page 1; page moves to 2 when the response arrives.
        page = 1;
        String timestamp = TimeUtils.timeStamp2Date();
        HashMap hashMap = new HashMap();
        // No request is made when the stored user has no company. The map keys are sent as
        // parameters, and the map returned by TokenManager.addTokens is what the presenter gets.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            hashMap.put("type", typeStr);
            hashMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            hashMap.put("companyId", companyId);
            hashMap.put("nameSerachCondition", "");
            hashMap.put("tagFilterCondition", tagFilterCondition);
            hashMap.put("pageNo", "" + page);
            hashMap.put("pageSize", "" + limit);
            hashMap.put("currentTime", timestamp);
            HashMap tokensMaps = TokenManager.addTokens(hashMap);
            externalContactsPresenter.getOutFriendsList(tokensMaps, typeParam + "");
        }
    }
    /**
     * Same request as a refresh except that page is not reset, so it asks for the page after the
     * last one loaded. After one refresh page is 2, and a successful load-more moves it to 3.
     */
    private void loadMoreExternalContractsList() {
        String timestamp = TimeUtils.timeStamp2Date();
        HashMap hashMap = new HashMap();
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            hashMap.put("type", typeStr);
            hashMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            hashMap.put("companyId", companyId);
            hashMap.put("nameSerachCondition", "");
            hashMap.put("tagFilterCondition", tagFilterCondition);
            hashMap.put("pageNo", "" + page);
            hashMap.put("pageSize", "" + limit);
            hashMap.put("currentTime", timestamp);
            HashMap tokensMaps = TokenManager.addTokens(hashMap);
            externalContactsPresenter.loadMoreOutFriendsList(tokensMaps, typeParam + "");
        }
    }

    /**
     * A contact was added, edited or deleted: the list reloads from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddExternalContactsEvent(AddExternalContactsEvent event) {
        getExternalContractsList();
    }

    @Override
    public void failure() {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // failures alike.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }
    @Override
    public void getOutFriendsListSuccess(OutFriendsListBean data) {
        mBinding.smartRefreshLayout.finishRefresh();
        List<OutFriendsListBean.ListBean> list = data.getList();
        if (list != null) {
            int total = data.getTotal();
            mBinding.tvTotal.setText("共" + total + "人");
            dataList.clear();
            dataList.addAll(list);
            externalContactsAdapter.notifyDataSetChanged();
        }else {
            dataList.clear();
            externalContactsAdapter.notifyDataSetChanged();
            mBinding.tvTotal.setText("共0人");
        }
        if (list != null  && list.size()!=0) {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        }else {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        }
        // Incremented even when the first page is empty, so a later load-more asks for page 2.
        page++;
    }

    @Override
    public void loadMoreOutFriendsListSuccess(OutFriendsListBean data) {
        mBinding.smartRefreshLayout.finishLoadMore();
        List<OutFriendsListBean.ListBean> list = data.getList();
        // page advances only when rows come back. An empty page shows a "no more data" toast and
        // keeps page, so the next load-more asks for the same page again.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            externalContactsAdapter.notifyDataSetChanged();
            page++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 is handled. Its "selectLabelIdMap" extra maps group keys to chosen
        // label ids, and only the values are used.
        if (resultCode == 2000) {
            HashMap<String, ArrayList<String>> selectLabelIdMap = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("selectLabelIdMap");
            // Each group's ids are appended with a trailing comma, and each group is closed with
            // "_". Groups {a,b} and {c} give "a,b,_c,_". Group order follows HashMap iteration,
            // and the text replaces the current filter.
            if (selectLabelIdMap.size() > 0) {
                tagFilterCondition = "";
            }
            Iterator it2 = selectLabelIdMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry2 = (Map.Entry) it2.next();
                ArrayList<String> values2 = (ArrayList<String>) entry2.getValue();
                for (String item : values2) {
                    tagFilterCondition = tagFilterCondition + item + ",";
                }
                tagFilterCondition = tagFilterCondition + "_";
            }
            // An empty selection neither clears the current filter nor reloads.
            if (selectLabelIdMap.size() > 0){
                getExternalContractsList();
            }
        }

    }
}
