/*
 * Lists the lessons of a course as RecyclerView rows, one ClassItemBean each, and forwards row
 * taps to a listener set by the caller. onBindViewHolder copies the name, selection state, study
 * progress, last-studied marker and media type into the row. Along the way it resets state that a
 * recycled holder may still carry. setOnCourseDirectoryClickListener has to run before the first
 * tap, because the click handler calls the listener directly.
 */
package com.evlaro.android.ui.adapter.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.utils.NoFastClickUtils;

import java.util.List;

public class CourseDirectoryAdapter extends RecyclerView.Adapter<CourseDirectoryAdapter.MyViewHolder> {
    List<ClassItemBean> dataList ;
    Context context;
    OnCourseDirectoryClickListener onCourseDirectoryClickListener;

    public CourseDirectoryAdapter(Context context, List<ClassItemBean> data) {
        this.context = context;
        this.dataList = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_crouse_directory, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ClassItemBean classItemBean = dataList.get(position);
        holder.courseNameTv.setText(classItemBean.getName());
        // Detaching any checked-change listener first keeps the setChecked call below from firing
        // it on a recycled row.
        holder.coursePlayStatusCb.setOnCheckedChangeListener(null);
        holder.coursePlayStatusCb.setChecked(classItemBean.isChecked());

        // A checked item gets the blue_bg color and all others get c333333. Both branches set a
        // color so that a recycled row is always recolored.
        if (classItemBean.isChecked()){
            holder.courseNameTv.setTextColor(context.getResources().getColor(R.color.blue_bg));
        }else {
            holder.courseNameTv.setTextColor(context.getResources().getColor(R.color.c333333));
        }
        // Zero study plans shows a fixed not-yet-studied label. Otherwise the count and the rate
        // are joined; for example, 3 and 50 give "3次学习 | 已学50%".
        if (classItemBean.getStudyPlanCount()==0){
            holder.courseStatusTv.setText("未学习");
        }else {
            holder.courseStatusTv.setText(classItemBean.getStudyPlanCount()+"次学习 | 已学"+classItemBean.getFinishRate()+"%");
        }
        // Only the value 1 shows the second status line; every other value hides it.
        if (classItemBean.getLastStudyPlan()==1){
            holder.courseStatusTwoTv.setVisibility(View.VISIBLE);
        }else {
            holder.courseStatusTwoTv.setVisibility(View.GONE);
        }
        // Reset to visible before the switch, because type 4 hides the check box and the holder
        // may be reused for another type.
        holder.coursePlayStatusCb.setVisibility(View.VISIBLE);
        switch (classItemBean.getType()){
            case 1:
                holder.courseTypeTv.setText("视频");
                break;
            case 2:
                holder.courseTypeTv.setText("音频");
                break;
            case 4:
                holder.courseTypeTv.setText("文档");
                holder.coursePlayStatusCb.setVisibility(View.GONE);
                break;
            case 3:
                holder.courseTypeTv.setText("图片");
                break;
            // Types 5 and 6 share one label.
            case 5:
            case 6:
                holder.courseTypeTv.setText("专栏");
                break;
        }

        // The lambda captures the bind-time position and bean. Clicks that NoFastClickUtils
        // reports as fast repeats are dropped.
        holder.itemView.setOnClickListener(v -> {
            if (!NoFastClickUtils.isFastClick()){
                onCourseDirectoryClickListener.onItemClick(classItemBean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.catalogue_course_type)
        TextView courseTypeTv;
        @BindView(R.id.catalogue_course_name)
        TextView courseNameTv;
        @BindView(R.id.catalogue_course_cb)
        CheckBox coursePlayStatusCb;
        @BindView(R.id.catalogue_course_status)
        TextView courseStatusTv;
        @BindView(R.id.catalogue_course_status_two)
        TextView courseStatusTwoTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface OnCourseDirectoryClickListener{
        void onItemClick(ClassItemBean classItemBean,int poition);
    }

    public void setOnCourseDirectoryClickListener(OnCourseDirectoryClickListener onCourseDirectoryClickListener) {
        this.onCourseDirectoryClickListener = onCourseDirectoryClickListener;
    }
}
