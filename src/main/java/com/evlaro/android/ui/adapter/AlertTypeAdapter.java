/*
 * Shows a single-choice list of alert types, where the chosen row is drawn with a light background
 * and bold main-colour text. Tapping a row makes it the only chosen bean in dataList, redraws the
 * list, records the chosen index in a static field of AlertReportActivity, and then calls the
 * listener. The selection lives in the beans' own flags, so it persists across rebinds.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.AlertTypeBean;
import com.evlaro.android.ui.activity.AlertReportActivity;

import java.util.List;

public class AlertTypeAdapter extends RecyclerView.Adapter<AlertTypeAdapter.MyViewHolder> {

    Context context;
    List<AlertTypeBean> dataList;

    public AlertTypeAdapter(Context context, List<AlertTypeBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_alert_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AlertTypeBean bean = dataList.get(position);
        String details = bean.getDetails();
        boolean hasChoose = bean.isHasChoose();

        holder.tvContent.setText(details);

        // Both branches set background, text colour and typeface. A recycled holder that last
        // showed the chosen row is therefore fully restored when it shows an unchosen one.
        if (hasChoose){
            holder.itemView.setBackgroundColor(Color.parseColor("#FAFAFA"));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.itemView.setBackground(holder.defaultBackground);
            holder.tvContent.setTextColor(holder.defaultTextColors);
            holder.tvContent.setTypeface(holder.defaultTypeface);
        }

        // The steps run in order: clear every flag, mark this bean, and redraw every row so the
        // old selection loses its styling. After that, the index is stored and the listener runs.
        // The listener must be set before the first tap.
        holder.itemView.setOnClickListener(view -> {
            for (AlertTypeBean bean1 : dataList) {
                bean1.setHasChoose(false);
            }
            bean.setHasChoose(true);
            notifyDataSetChanged();
            // indexOf returns the first element equal to bean, so this relies on equals for the
            // bean type.
            AlertReportActivity.currentChooseIndex = dataList.indexOf(bean);
            onAlertTypeClickListener.onAlertTypeClick(bean);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvContent;
        /**
         * These defaults are captured from the freshly inflated layout, before any bind changes
         * them. Unchosen rows can then be restored to the layout's own look.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;
        private final Typeface defaultTypeface;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            defaultBackground = itemView.getBackground();
            defaultTextColors = tvContent.getTextColors();
            defaultTypeface = tvContent.getTypeface();
        }
    }

    OnAlertTypeClickListener onAlertTypeClickListener;

    public interface OnAlertTypeClickListener{
        void onAlertTypeClick(AlertTypeBean bean);
    }

    public void setOnAlertTypeClickListener(OnAlertTypeClickListener onAlertTypeClickListener){
        this.onAlertTypeClickListener = onAlertTypeClickListener;
    }

}
