/*
 * Lists place search results, each showing a detail address and a text line, and reports which row
 * was tapped by its index. The list may be null, in which case getItemCount reports zero rows. It
 * can be swapped later through setPoiAddressBean, which redraws every row.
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

public class PoiKeywordSearchAdapter extends RecyclerView.Adapter<PoiKeywordSearchAdapter.MyViewHolder> {
    private List<PoiMessageBean> poiMessageBean;
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public PoiKeywordSearchAdapter(Context mContext, List<PoiMessageBean> poiMessageBean) {
        this.poiMessageBean = poiMessageBean;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Binding only happens when getItemCount is above zero, so the list is non-null here.
        PoiMessageBean bean = poiMessageBean.get(position);
        holder.tvDetailAddress.setText(bean.getDetailAddress());
        holder.tvContent.setText(bean.getText());
        // The index is captured when the row is bound. setPoiAddressBean forces a full rebind, so
        // after a swap each row's index matches the new list. Taps made before a listener is set
        // are ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (poiMessageBean != null) {
            return poiMessageBean.size();
        } else {
            return 0;
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetailAddress, tvContent;
        MyViewHolder(View itemView) {
            super(itemView);
            tvDetailAddress = itemView.findViewById(R.id.tv_detail_address);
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
     * This keeps the given list object itself, not a copy. Later edits the caller makes to it show
     * only after another notify call.
     */
    public void setPoiAddressBean(List<PoiMessageBean> poiAddressBean) {
        this.poiMessageBean = poiAddressBean;
        notifyDataSetChanged();
    }
}
