/*
 * Lets a user enter up to six position names for one department and submit them in a single
 * request. initData reads the department name, its id and an optional primaryId from the launching
 * Intent and puts the name in the title. The add icon reveals further input fields one at a time.
 * The save button collects the non-empty names, builds a token-signed parameter map and hands it
 * to the presenter. When the presenter reports success, a DepartmentSettingEvent is posted on
 * EventBus and the screen closes.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.event.DepartmentSettingEvent;
import com.evlaro.android.databinding.ActivityCreatePositionBinding;
import com.evlaro.android.mvp.contract.CreatePositionContract;
import com.evlaro.android.mvp.presenter.CreatePositionPresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 科室创建职位
 */

public class CreatePositionActivity extends BaseBindingActivity<ActivityCreatePositionBinding> implements CreatePositionContract.View {

    private CreatePositionPresenter createPositionPresenter;
    private String officeName;
    private String departmentId;
    private String departmentManagerId;
    /**
     * Counts taps on the add icon; tap n (1 to 5) reveals input field n+1.
     */
    private int positionCount = 0;

    @Override
    public ActivityCreatePositionBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_create_position);
    }

    @Override
    public void initPresenter() {
        createPositionPresenter = new CreatePositionPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.ivAddMorePosition.setOnClickListener(v -> {
            addMorePosition();
        });
        mBinding.btSave.setOnClickListener(v -> {
            createPosition();
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra keys must match the ones the launching screen puts in the Intent; any of the
        // three values may be null if the caller omits it.
        officeName = intent.getStringExtra("officeName");
        departmentId = intent.getStringExtra("id");
        departmentManagerId = intent.getStringExtra("primaryId");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(officeName);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    /**
     * 添加职位
     */
    private void addMorePosition() {
        // Example: on the third tap the count becomes 3 and etPosition4 appears. The fifth tap
        // shows etPosition6 and hides the icon, so this listener can never push the count past 5.
        positionCount++;
        if (positionCount == 1) {
            mBinding.etPosition2.setVisibility(View.VISIBLE);
        } else if (positionCount == 2) {
            mBinding.etPosition3.setVisibility(View.VISIBLE);
        } else if (positionCount == 3) {
            mBinding.etPosition4.setVisibility(View.VISIBLE);
        } else if (positionCount == 4) {
            mBinding.etPosition5.setVisibility(View.VISIBLE);
        } else if (positionCount == 5) {
            mBinding.etPosition6.setVisibility(View.VISIBLE);
            mBinding.ivAddMorePosition.setVisibility(View.GONE);
        }
    }

    /**
     * Reads all six fields, hidden or not, and sends only the non-empty ones; if every field is
     * empty, a toast is shown and nothing is sent.
     */
    private void createPosition() {
        List<String> stringList = new ArrayList<>();
        String etPosition1 = mBinding.etPosition1.getText().toString().trim();
        String etPosition2 = mBinding.etPosition2.getText().toString().trim();
        String etPosition3 = mBinding.etPosition3.getText().toString().trim();
        String etPosition4 = mBinding.etPosition4.getText().toString().trim();
        String etPosition5 = mBinding.etPosition5.getText().toString().trim();
        String etPosition6 = mBinding.etPosition6.getText().toString().trim();
        // Each value was trimmed, so a field holding only spaces counts as empty and is skipped; a
        // hidden field still counts if it has text.
        if (!TextUtils.isEmpty(etPosition1)) {
            stringList.add(etPosition1);
        }
        if (!TextUtils.isEmpty(etPosition2)) {
            stringList.add(etPosition2);
        }
        if (!TextUtils.isEmpty(etPosition3)) {
            stringList.add(etPosition3);
        }
        if (!TextUtils.isEmpty(etPosition4)) {
            stringList.add(etPosition4);
        }
        if (!TextUtils.isEmpty(etPosition5)) {
            stringList.add(etPosition5);
        }
        if (!TextUtils.isEmpty(etPosition6)) {
            stringList.add(etPosition6);
        }
        if (stringList.size() > 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", departmentId);
            map.put("officeName", officeName);
            // An absent primaryId is sent as an empty string instead of null.
            map.put("primaryId", TextUtils.isEmpty(departmentManagerId) ? "" : departmentManagerId);
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            // The department id goes out twice, under "id" and under "officeId".
            map.put("officeId", departmentId);
            // List.toString joins the names in field order, e.g. "Nurse" and "Doctor" become
            // "[Nurse, Doctor]".
            map.put("positionNames", stringList.toString());

            // The map returned by TokenManager.addTokens, not the original map, is the one sent.
            HashMap<String, String> stringStringHashMap = TokenManager.addTokens(map);
            createPositionPresenter.createPositionInOffice(stringStringHashMap);

        } else {
            ToastUtils.show("请输入职位信息");
        }
    }

    @Override
    public void createPositionInOfficeSuccess() {
        // The event is posted before finish() so that subscribers can refresh the department data
        // while this screen closes.
        EventBus.getDefault().post(new DepartmentSettingEvent());
        finish();
    }

    @Override
    public void failure() {

    }
}
