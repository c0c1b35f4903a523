/*
 * Builds one row naming an office and a position from a SearchResultBean entry and marks the main
 * position with an icon. Only the four-argument constructor inflates view_part_time_job_new and
 * fills it. Rows that show data are therefore created in code, given the entry, its index in the
 * list and the list size.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SearchResultBean;

public class ViewPartTimeJob extends LinearLayout {


    private TextView tvJobName;
    private ImageView ivMainPosition;

    public ViewPartTimeJob(Context context, SearchResultBean.OfficePositionVoDTO data, int position, int size){
        super(context);
        initView(context);
        initData(context, data, position, size);
    }

    public ViewPartTimeJob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPartTimeJob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        inflate(context, R.layout.view_part_time_job_new, this);
        tvJobName = findViewById(R.id.tvJobName);
        ivMainPosition = findViewById(R.id.iv_main_position);
    }

    private void initData(Context context, SearchResultBean.OfficePositionVoDTO data, int position, int size){
        SearchResultBean.OfficePositionVoDTO.OfficeDTO office = data.getOffice();
        String jobInfo = "";
        // Each part is added only when its object is present and its name is non-empty; office
        // Sales and position Manager give Sales - Manager.
        if(office != null && !TextUtils.isEmpty(office.getName())){
            jobInfo += office.getName();
        }
        SearchResultBean.OfficePositionVoDTO.PositionDTO position1 = data.getPosition();
        if(position1 != null && !TextUtils.isEmpty(position1.getName())){
            jobInfo += " - " + position1.getName();
        }
        tvJobName.setText(jobInfo);
        // A lone entry never shows the icon; in a longer list only index 0 gets it, so the
        // caller's order decides which position is marked as main.
        if(size == 1){
            ivMainPosition.setVisibility(GONE);
        }else{
            ivMainPosition.setVisibility(position == 0 ? VISIBLE : GONE);
        }
    }



}
