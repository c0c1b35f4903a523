/*
 * Lists place search results, each with an address and a text line, using the
 * item_poi_work_circle_search layout, and reports taps by row index. The list is fixed at
 * construction and must be non-null, because getItemCount reads its size directly. getItemViewType
 * gives every position its own view type, which limits row recycling.
 */
package com.evlaro.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.PoiMessageBean;

import java.util.List;

public class PoiWorkCircleSearchAdapter extends RecyclerView.Adapter<PoiWorkCircleSearchAdapter.MyViewHolder> {
    private List<PoiMessageBean> poiMessageBean;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public PoiWorkCircleSearchAdapter(Context mContext, List<PoiMessageBean> poiMessageBean) {
        this.poiMessageBean = poiMessageBean;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_poi_work_circle_search, parent, false);
        return new PoiWorkCircleSearchAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Both text views are refilled on every bind, so a reused holder never keeps old text.
        PoiMessageBean bean = poiMessageBean.get(position);
        holder.tvAddress.setText(bean.getDetailAddress());
        holder.tvContent.setText(bean.getText());

        // The tapped index is captured when the row is bound. A tap made while no listener is set
        // does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiMessageBean.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress, tvContent;
        MyViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each position is its own view type, so a holder is reused only for the index it was created
     * for. Ten results mean ten separate recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
