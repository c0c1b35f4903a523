/*
 * Shows the company's rank levels and lets the user tick any number of them, starting from the
 * ranks passed in by the caller. initData first marks the incoming ranks as chosen. It then
 * requests the levels through the presenter, sending the user and company ids plus tokens. The
 * success callback builds the list with an adapter that is also given the chosen-rank map, and
 * each tick updates that map through onRankClick. Confirm collects the ranks still marked true and
 * returns them with result code 2000.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.share.QuestionRankBean;
import com.evlaro.android.databinding.ActivityQuestionRankBinding;
import com.evlaro.android.mvp.contract.QuestionRankContract;
import com.evlaro.android.mvp.presenter.QuestionRankPresenter;
import com.evlaro.android.ui.adapter.QuestionRankAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * desc   :  职级
 */
public class QuestionRankActivity extends BaseBindingActivity<ActivityQuestionRankBinding> implements QuestionRankContract.View, QuestionRankAdapter.OnRankClickListener {
    private QuestionRankPresenter questionRankPresenter;
    private QuestionRankAdapter questionRankAdapter;
    /**
     * Maps each rank to its checked state. Unticking stores false instead of removing the key, so
     * only true values count as chosen.
     */
    HashMap<Integer, Boolean> chooseRank = new HashMap<Integer, Boolean>();
    private ArrayList<Integer> questionLevelList = new ArrayList<>();

    @Override
    public ActivityQuestionRankBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_question_rank);
    }

    @Override
    public void initPresenter() {
        questionRankPresenter = new QuestionRankPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvRankConfirm.setOnClickListener(view -> {
            ArrayList chooseRankList = getChooseRankList();
            Intent intent = new Intent();
            intent.putExtra("chooseRankList", chooseRankList);
            setResult(2000, intent);
            finish();
        });
    }


    @Override
    public void initData() {
        handleIntent();
        getPositionRank();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The rankList extra is iterated directly, so the caller has to supply it; each entry
        // becomes a true key.
        ArrayList<Integer> rankList = (ArrayList<Integer>) intent.getSerializableExtra("rankList");

        for (Integer integer : rankList) {
            chooseRank.put(integer, true);
        }
    }

    private void getPositionRank() {
        // Without cached personal info no request is made, and the list stays empty.
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        } else {
            // A missing company sends an empty companyId rather than omitting the key.
            params.put("companyId", "");
        }

        HashMap<String, String> param = TokenManager.addTokens(params);
        questionRankPresenter.findPositionRank(param);
    }

    @Override
    public void findPositionRankSuccess(QuestionRankBean questionRankBean) {
        // Null or empty levels show a no-data toast and leave the list unbuilt.
        if (questionRankBean == null || questionRankBean.getLevelList() == null || questionRankBean.getLevelList().size() == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        List<Integer> lists = questionRankBean.getLevelList();
        // Reverses the level list before the adapter is created.
        Collections.reverse(questionRankBean.getLevelList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向  默认vertical 垂直  可以修改成横向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        questionRankAdapter = new QuestionRankAdapter(this, lists, chooseRank);
        mBinding.recyclerview.setAdapter(questionRankAdapter);
        questionRankAdapter.setOnRankClickListener(this);
    }


    @Override
    public String returnTitle() {
        return "选择职级";
    }

    @Override
    public void failure() {

    }

    @Override
    public void onRankClick(int rank, boolean isCheck) {
        // Example: with ranks [3,5] passed in, if the user unticks 5 and ticks 2, the map holds
        // 3=true, 5=false, 2=true.
        chooseRank.put(rank, isCheck);
    }

    /**
     * Clears and reuses questionLevelList on each call. Keys come out in HashMap iteration order,
     * not the order of ticking; with the example above it returns 3 and 2.
     */
    private ArrayList getChooseRankList() {
        questionLevelList.clear();
        Iterator<Map.Entry<Integer, Boolean>> iterator = chooseRank.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> next = iterator.next();
            Integer key = next.getKey();
            Boolean value = next.getValue();
            if (value) {
                questionLevelList.add(key);
            }
        }
        return questionLevelList;
    }

}
