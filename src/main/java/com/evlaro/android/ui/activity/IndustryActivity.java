/*
 * Builds a two-level industry list from two JSON files and returns the chosen sub-industry's name
 * to the caller. initTradeData empties mIndustryData and starts a thread that first runs doWork,
 * which reads and parses both files and fills the list. The same thread then runs refreshUI, which
 * posts the adapter setup to the main thread. mIndustryData is written only on that worker thread
 * and is read on the main thread after doWork returns. Tapping a sub-industry shows its name, sets
 * it as the result and closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.IndustryList;
import com.evlaro.android.databinding.ActivityIndustryBinding;
import com.evlaro.android.ui.adapter.IndustryAdapter;
import com.evlaro.android.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择行业
 */
public class IndustryActivity extends BaseBindingActivity<ActivityIndustryBinding> implements IndustryAdapter.OnItemClickListener {
    /**
     * File names passed to JsonUtils.getJson. The first file holds sub-industries keyed by
     * trade_type_id, and the second holds the top-level industries.
     */
    private static final String tradeClassifyName = "trade_sub_type.json";
    private static final String tradeName = "trades.json";
    private String jsonIndustry;
    private String jsonIndustrySub;
    private List<IndustryList> mIndustryData = new ArrayList<>();

    @Override
    public ActivityIndustryBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_industry);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initTradeData();
    }

    private void initTradeData() {
        // Cleared before the worker fills it again.
        mIndustryData.clear();
        // 在子线程中解析行业数据，完成后回到主线程刷新列表
        new Thread(() -> {
            doWork();
            refreshUI();
        }).start();
    }

    private void doWork() {
        jsonIndustry = JsonUtils.getJson(this, tradeName);
        jsonIndustrySub = JsonUtils.getJson(this, tradeClassifyName);
        try {
            JSONObject tradeObject = new JSONObject(jsonIndustry);
            JSONObject tradeSubObject = new JSONObject(jsonIndustrySub);
            JSONArray tradeArray = tradeObject.optJSONArray("rows");
            for (int i = 0; i < tradeArray.length(); i++) {
                JSONObject tradeItem = tradeArray.optJSONObject(i);
                IndustryList industry = new IndustryList();
                // optInt gives 0 for a missing id, while getString throws on a missing name, which
                // ends parsing at that row.
                industry.setId("" + tradeItem.optInt("id"));
                industry.setName(tradeItem.getString("name"));
                JSONArray tradeSubArray = tradeSubObject.optJSONArray("rows");
                List<IndustryList.IndustrySub> subList = new ArrayList<>();
                // Every sub row is scanned for every industry, so the work grows as industries
                // times sub-industries.
                for (int j = 0; j < tradeSubArray.length(); j++) {
                    JSONObject tradeSubItem = tradeSubArray.optJSONObject(j);
                    String subId = tradeSubItem.optString("id");
                    String subName = tradeSubItem.optString("name");
                    String tradeTypeId = tradeSubItem.optString("trade_type_id");
                    // 子行业按 trade_type_id 归入所属行业
                    if (industry.getId().trim().equals(tradeTypeId.trim())) {
                        IndustryList.IndustrySub sub = new IndustryList.IndustrySub();
                        sub.setId(subId);
                        sub.setName(subName);
                        sub.setTrade_type_id(tradeTypeId);
                        subList.add(sub);
                    }
                }
                industry.setIndustrySubList(subList);
                mIndustryData.add(industry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshUI() {
        // RecyclerView may only be touched on the main thread, so the adapter is built inside
        // runOnUiThread from the already filled list.
        runOnUiThread(() -> {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IndustryActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.recyclerview.setLayoutManager(linearLayoutManager);
            IndustryAdapter industryAdapter = new IndustryAdapter(IndustryActivity.this, mIndustryData);
            mBinding.recyclerview.setAdapter(industryAdapter);
            industryAdapter.setOnItemClickListener(IndustryActivity.this);
        });
    }

    @Override
    public void OnItemClick(IndustryList.IndustrySub industrySub) {
        ToastUtils.show(industrySub.getName());
        Intent intent = new Intent();
        intent.putExtra("industry", industrySub.getName());
        // Returns result code 17 with the sub-industry name under the extra "industry".
        setResult(17, intent);
        finish();
    }

    @Override
    public String returnTitle() {
        return "选择行业";
    }
}
