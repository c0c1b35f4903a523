/*
 * Shows a searchable list of phone contacts, each row with a name, a number, an optional letter
 * header and an add button. The constructor copies the given list into mNoFilterList, while rows
 * are drawn from dataList, which is the caller's own list. getFilter rebuilds dataList from that
 * copy, keeping contacts whose names contain the query, and then redraws every row. Headers come
 * from comparing each row's first character with the row above, so they group properly only when
 * contacts with the same first character sit next to each other.
 */
package com.evlaro.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.message.ContactListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录好友适配器
 *
 */
public class PhoneContactAdapter extends RecyclerView.Adapter<PhoneContactAdapter.MyViewHolder> implements Filterable {
    Context context;
    List<ContactListBean> dataList;
    OnContactMemberClickListener onContactMemberClickListener;
    /**
     * Copy of every contact taken once at construction. Every search starts from this copy, so
     * entries added to dataList later are dropped by the next search.
     */
    private List<ContactListBean> mNoFilterList = new ArrayList<>();

    public PhoneContactAdapter(Context context, List<ContactListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        mNoFilterList.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_contact, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContactListBean bean = dataList.get(position);
        String phoneName = bean.getPhoneName();
        String phoneNum = bean.getPhoneNum();
        String firstChar = bean.getFirstChar();
        holder.tvName.setText(phoneName);
        holder.tvNumber.setText(phoneNum);
        // A header shows on the first row and wherever the first character differs from the row
        // above. For example, firstChar values A, A, B give headers on rows 0 and 2 only. VISIBLE
        // is set again in each case because a recycled holder may still be hidden.
        if (position == 0) {
            holder.tvCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setText(firstChar);
        } else {
            if (firstChar.startsWith(dataList.get(position - 1).getFirstChar())) {
                holder.tvCharacter.setVisibility(View.GONE);
            } else {
                holder.tvCharacter.setVisibility(View.VISIBLE);
                holder.tvCharacter.setText(firstChar);
            }
        }
        // A flag of -1 marks a contact as already added. The button then reads 已添加 with the
        // disabled shape and ignores taps. Any other value shows 添加 and forwards the bean on a
        // tap.
        if (bean.getRandomFlag() == -1) {
            holder.tvAdd.setText("已添加");
            holder.tvAdd.setBackground(context.getDrawable(R.drawable.shape_bt_unable));
        } else {
            holder.tvAdd.setText("添加");
            holder.tvAdd.setBackground(context.getDrawable(R.drawable.shape_bt_able));
        }
        holder.tvAdd.setOnClickListener(view -> {
            if (bean.getRandomFlag() != -1) {
                // The listener must be set before the first tap on a contact that is not yet
                // added.
                onContactMemberClickListener.contactClick(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvNumber;
        private final TextView tvCharacter;
        private final TextView tvAdd;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_phone_contact_name);
            tvNumber = itemView.findViewById(R.id.tv_phone_contact_number);
            tvCharacter = itemView.findViewById(R.id.tv_character);
            tvAdd = itemView.findViewById(R.id.tv_add_phone_contact);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-sensitive substring test on the trimmed query, but emptiness
                // is checked on the untrimmed one. A query of only spaces therefore trims to ""
                // and keeps every contact. The query "Li" keeps "Li Wei" but not "li wei".
                String string = constraint.toString().trim();
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(constraint)) {
                    List<ContactListBean> filterData = new ArrayList<>();
                    for (ContactListBean data : mNoFilterList) {
                        if (data.getPhoneName().contains(string)) {
                            filterData.add(data);
                        }
                    }
                    // Each non-empty query publishes its own new list, so a later search does not
                    // overwrite a result that is still being published.
                    filterResults.values = filterData;
                } else {
                    // An empty query brings back the whole copy. publishResults copies its entries
                    // into dataList, so the copy itself is never cleared.
                    filterResults.values = mNoFilterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // This clears and refills the caller's list in place. The cast holds because both
                // branches yield an ArrayList.
                dataList.clear();
                dataList.addAll((ArrayList<ContactListBean>) filterResults.values);
                //刷新集合
                notifyDataSetChanged();
            }
        };
    }

    public interface OnContactMemberClickListener {
        /**
         * 点击添加
         * @param contactBean
         */
        void contactClick(ContactListBean contactBean);
    }

    public void setOnContactMemberClickListener(OnContactMemberClickListener onContactMemberClickListener) {
        this.onContactMemberClickListener = onContactMemberClickListener;
    }
}
