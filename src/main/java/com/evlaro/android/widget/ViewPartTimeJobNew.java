/*
 * Builds the same kind of row as ViewPartTimeJob, with the same layout, from a department search
 * entry. The department and position names are read directly from the entry rather than from
 * nested objects. Only the four-argument constructor inflates and fills the view.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentSearchResultBean;

public class ViewPartTimeJobNew extends LinearLayout {


    private TextView tvJobName;
    private ImageView ivMainPosition;

    public ViewPartTimeJobNew(Context context, DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO data
            , boolean isMainPosition, int size){
        super(context);
        initView(context);
        initData(context, data, isMainPosition, size);
    }

    public ViewPartTimeJobNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPartTimeJobNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        inflate(context, R.layout.view_part_time_job_new, this);
        tvJobName = findViewById(R.id.tvJobName);
        ivMainPosition = findViewById(R.id.iv_main_position);
    }

    private void initData(Context context, DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO data
            , boolean isMainPosition, int size){

        String jobInfo = "";
        // data must not be null, since its getters are called without a check; department Finance
        // and position Clerk give Finance - Clerk.
        if(!TextUtils.isEmpty(data.getDeptName())){
            jobInfo += data.getDeptName();
        }

        if(!TextUtils.isEmpty(data.getPositionName())){
            jobInfo += " - " + data.getPositionName();
        }
        tvJobName.setText(jobInfo);

        // Here the caller decides which entry is main through isMainPosition, not by index; the
        // icon still stays hidden when the list holds one entry.
        if(size == 1){
            ivMainPosition.setVisibility(GONE);
        }else{
            ivMainPosition.setVisibility(isMainPosition ? VISIBLE : GONE);
        }
    }



}
