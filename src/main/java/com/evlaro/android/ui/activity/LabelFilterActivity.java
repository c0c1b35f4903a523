/*
 * Loads tag groups through the presenter and shows them in a vertical list, recording which
 * sub-tags the user ticks in each group. The adapter reports each group's selected child positions
 * through OnItemClick, and selectMap keeps the latest set per group. On confirm, handleSelectData
 * turns those positions into sub-tag beans and per-group id lists. The activity then finishes with
 * result 2000 and both as extras, or with 2001 when nothing is selected.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.databinding.ActivityLabelFilterBinding;
import com.evlaro.android.mvp.contract.ChooseLabelContract;
import com.evlaro.android.mvp.presenter.ChooseLabelPresenter;
import com.evlaro.android.ui.adapter.LabelsFilterAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabelFilterActivity extends BaseBindingActivity<ActivityLabelFilterBinding> implements ChooseLabelContract.View, LabelsFilterAdapter.OnItemClickListener {

    private ChooseLabelPresenter chooseLabelPresenter;
    private LabelsFilterAdapter labelsFilterAdapter;
    /**
     * This is the same list instance the adapter is built with, so it is refilled in place rather
     * than replaced.
     */
    List<LabelsTagBean> labelsTagBeans = new ArrayList<>();
    /**
     * Maps a group's position in labelsTagBeans to the set of selected child positions within that
     * group's sub-tag list.
     */
    private HashMap<Integer, Set<Integer>> selectMap = new HashMap<>();
    /**
     * Filled by handleSelectData with group position to the ids of the chosen sub-tags, and sent
     * back as the selectLabelIdMap extra.
     */
    private HashMap<Integer, ArrayList<String>> selectLabelIdMap = new HashMap<>();


    @Override
    public ActivityLabelFilterBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_label_filter);
    }

    @Override
    public void initPresenter() {
        chooseLabelPresenter = new ChooseLabelPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.btConfirm.setOnClickListener(view -> {
            // The result is computed on every confirm tap, and the same call also fills
            // selectLabelIdMap before it is put into the intent.
            ArrayList<LabelsTagBean.OutFriendsSubTagListBean> data =  handleSelectData();
            if(data.size() > 0){
                //有选择标签
                Intent intent  = new Intent();
                intent.putExtra("outFriendsSubTagListBeans",data);
                intent.putExtra("selectLabelIdMap",selectLabelIdMap);
                setResult(2000,intent);
                finish();
            }else{
                // Reached when selectMap is empty or every stored set is empty, because
                // handleSelectData skips empty groups.
                setResult(2001);//未选择标签
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is created first, so it exists before getTagListSuccess calls
        // notifyDataSetChanged on it.
        initList();
        getLabels();


    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        labelsFilterAdapter = new LabelsFilterAdapter(this,labelsTagBeans);
        mBinding.recyclerview.setAdapter(labelsFilterAdapter);

        labelsFilterAdapter.setOnItemClickListener(this);

    }


    private void getLabels() {
        HashMap<String, String> map = new HashMap<>();
        // Without a company on the stored user info, no request is sent and the list stays empty.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            map.put("id", "");
            // addTokens returns the map to send, so the reference is reassigned before the
            // presenter call.
            map = TokenManager.addTokens(map);
            chooseLabelPresenter.getTagList(map);
        }
    }

    @Override
    public void getTagListSuccess(List<LabelsTagBean> labelsTagBeans) {
        // A null response leaves the current list and adapter untouched.
        if (labelsTagBeans != null) {
            // clear plus addAll keeps the adapter's reference valid; reassigning the field would
            // leave the adapter showing the old list.
            this.labelsTagBeans.clear();
            this.labelsTagBeans.addAll(labelsTagBeans);
            labelsFilterAdapter.notifyDataSetChanged();
        }


    }


    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "选择标签";
    }

    @Override
    public void OnItemClick(Set<Integer> selectPosSet,int parentPosition) {
        //将点击的parentPosition和对应选中的子标签position集合存入容器中
        selectMap.put(parentPosition, selectPosSet);
    }

    //将选择到的数据整理到一个集合，返回
    private  ArrayList<LabelsTagBean.OutFriendsSubTagListBean>  handleSelectData(){
        // Example: with selectMap {0:{1,3}, 2:{}}, group 0 adds its sub-tags at positions 1 and 3
        // and stores their two ids under key 0, while group 2 is skipped. Output order follows
        // HashMap and set iteration, not the order of the taps.
        ArrayList<LabelsTagBean.OutFriendsSubTagListBean> outFriendsSubTagListBeans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> set : selectMap.entrySet()) {
            Integer integer = set.getKey();//ParentTage key
            Set<Integer> subTag = set.getValue();//存放subTage position set 集合

            ArrayList<Integer> integers = new ArrayList<>(subTag);//转为列表，便于按position逐个获取子标签

            if(subTag.size() == 0){
                continue;//当该项一个都没有被选择时，跳过并执行下一个ParentTag的子集逻辑
            }

            ArrayList<String> labelIds = new ArrayList<>();
            // The positions are looked up in the list as it is now, so they index whatever
            // getTagListSuccess last loaded.
            LabelsTagBean bean = labelsTagBeans.get(integer);//获取当前ParentTage的子标签集合，按position位置获取
            for (Integer subTagPos : integers) {
                LabelsTagBean.OutFriendsSubTagListBean subTagBean = bean.getOutfriendsSubTagList().get(subTagPos);//获取选择position 对应的 OutFriendSubTagList bean对象
                outFriendsSubTagListBeans.add(subTagBean);//整理所有的OutFriendSubTagList bean对象
                labelIds.add(subTagBean.getId());
            }
            selectLabelIdMap.put(integer,labelIds);
        }
        return outFriendsSubTagListBeans;//返回方便在finish()之前直接进行setResult
    }
}
