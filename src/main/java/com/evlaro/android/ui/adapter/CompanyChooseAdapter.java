/*
 * Lists the companies a user belongs to and marks, with a visible check image, the one whose id
 * matches the id given through setCompanyId. Tapping a row hands its position and bean to
 * OnItemClickListener. The adapter itself does not change the selection, so the host has to call
 * setCompanyId and refresh the list to move the mark.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.MyCompanyListBean;

import java.util.List;

public class CompanyChooseAdapter extends RecyclerView.Adapter<CompanyChooseAdapter.MyViewHolder> {

    List<MyCompanyListBean> dataList;
    Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, MyCompanyListBean myCompanyListBean);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Id of the company to mark; while it is null, no row shows the check image.
     */
    private String companyId;

    public CompanyChooseAdapter(Context context, List<MyCompanyListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @NonNull
    @Override
    public CompanyChooseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
        return new CompanyChooseAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyChooseAdapter.MyViewHolder holder, int position) {
        MyCompanyListBean myCompanyListBean = dataList.get(position);
        MyCompanyListBean.MyCompanyDTO myCompany = myCompanyListBean.getMyCompany();
        String name = myCompany.getName();
        // This local shadows the field, which is read below as this.companyId; the row's id must
        // be non-null for the comparison.
        String companyId = myCompany.getId();
        holder.tvCompanyName.setText(name);
        // Visibility is set in both branches because a recycled holder may still show the mark
        // from an earlier row.
        if (companyId.equals(this.companyId)) {
            holder.ivCompanySelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivCompanySelect.setVisibility(View.GONE);
        }
        // A listener must be set before rows are tapped, since it is called without a check.
        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position, myCompanyListBean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvCompanyName;
        private final ImageView ivCompanySelect;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            ivCompanySelect = itemView.findViewById(R.id.iv_company_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
