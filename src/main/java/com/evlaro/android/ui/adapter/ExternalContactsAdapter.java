/*
 * Binds external contacts into rows showing name, company, principal name, avatar and a flow of
 * tag chips. The tags come from one comma-separated string per contact, and a fresh TagAdapter is
 * attached on each bind. Tapping a row opens ExternalContactsDetailActivity directly from the
 * stored context, passing the whole contact bean, so the adapter has no click listener of its own.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.ui.activity.ExternalContactsDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class ExternalContactsAdapter extends RecyclerView.Adapter<ExternalContactsAdapter.MyViewHolder> {

    /**
     * Must not be null: getItemCount calls size on it directly.
     */
    List<OutFriendsListBean.ListBean> dataList;

    Context context;

    public ExternalContactsAdapter(Context context, List<OutFriendsListBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_external_contacts, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        OutFriendsListBean.ListBean listBean = dataList.get(position);

        String name = listBean.getName();
        String companyName = listBean.getCompanyName();
        String principalName = listBean.getPrincipalName();
        String headSculpture = listBean.getHeadSculpture();
        String tagNames = listBean.getTagNames();

        holder.tvName.setText(name);
        holder.tvCompany.setText(companyName);
        holder.tvPrimaryPerson.setText(principalName);

        // A null or empty avatar URL falls back to the bundled default head icon.
        if (!TextUtils.isEmpty(headSculpture)) {
            Glide.with(context).load(headSculpture).into(holder.ivHead);
        } else {
            Glide.with(context).load(R.mipmap.icon_default_head).into(holder.ivHead);
        }

        // Splits the tag string on commas, so "vip,partner" gives two chips; an empty string gives
        // one empty chip, since splitting "" yields [""].
        List<String> mVals = Arrays.asList(tagNames.split(","));

        // A new TagAdapter on each bind replaces the tags left from the previous contact shown in
        // this row.
        holder.flowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching so that TagFlowLayout adds and positions the view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_text_view_click_false, holder.flowlayout, false);
                tv.setText(s);
                return tv;
            }

        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ExternalContactsDetailActivity.class);
            // The full contact bean travels to the detail screen as an extra under the key
            // "listBean".
            intent.putExtra("listBean", listBean);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TagFlowLayout flowlayout;
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvCompany;
        private final TextView tvPrimaryPerson;


        public MyViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCompany = itemView.findViewById(R.id.tv_company);
            tvPrimaryPerson = itemView.findViewById(R.id.tv_primary_person);
            flowlayout = itemView.findViewById(R.id.flowlayout);
        }
    }
}
