/*
 * Shows a searchable list of phone contacts with a checkbox on each row, and reports every
 * checkbox tap with the contact and the box's new state. The constructor copies the given list
 * into mNoFilterList, while rows are drawn from dataList, the caller's own list. getFilter clears
 * dataList and refills it with the copied contacts whose names contain the query, then redraws all
 * rows.
 */
package com.evlaro.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * 通讯录外部好友适配器
 *
 */
public class PhoneExternalContactAdapter extends RecyclerView.Adapter<PhoneExternalContactAdapter.MyViewHolder> implements Filterable {
    private static final String TAG = "PhoneExternalContact";
    Context context;
    List<ContactListBean> dataList;
    OnContactMemberClickListener onContactMemberClickListener;
    /**
     * Copy of every contact taken at construction. Searches filter this copy, so entries added to
     * dataList afterwards are lost on the next search.
     */
    private List<ContactListBean> mNoFilterList = new ArrayList<>();

    public PhoneExternalContactAdapter(Context context, List<ContactListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        mNoFilterList.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_contacts, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContactListBean bean = dataList.get(position);
        String phoneName = bean.getPhoneName();
        String phoneNum = bean.getPhoneNum();
        holder.tvName.setText(phoneName);
        holder.tvNumber.setText(phoneNum);
        // The listener keeps each contact's checked flag on its bean, so a reused row shows its own state.
        holder.checkBox.setChecked(bean.isChecked());
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above reports nothing and only real taps do. By the time onClick runs the box has
        // already toggled, so isChecked() gives the new state.
        holder.checkBox.setOnClickListener(view -> {
            // Each tap is logged at error level together with the new state.
            Log.e(TAG, "onBindViewHolder: " + holder.checkBox.isChecked());
            // The listener must be set before the first tap.
            onContactMemberClickListener.contactClick(bean, holder.checkBox.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvNumber;
        private final CheckBox checkBox;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_phone_contact_name);
            tvNumber = itemView.findViewById(R.id.tv_phone_contact_number);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The substring match on the trimmed query is case-sensitive. Emptiness is tested
                // on the untrimmed constraint, so a query of only spaces trims to "" and matches
                // every name.
                String string = constraint.toString().trim();
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(constraint)) {
                    List<ContactListBean> filterData = new ArrayList<>();
                    for (ContactListBean data : mNoFilterList) {
                        if (data.getPhoneName().contains(string)) {
                            filterData.add(data);
                        }
                    }
                    // Each non-empty query gets its own result list.
                    filterResults.values = filterData;
                } else {
                    // An empty query restores the full copy, whose entries are then copied into
                    // dataList rather than shared with it.
                    filterResults.values = mNoFilterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // This clears and refills the caller's list in place. The full redraw rebinds each
                // checkbox from its bean's flag.
                dataList.clear();
                dataList.addAll((ArrayList<ContactListBean>) filterResults.values);
                //刷新集合
                notifyDataSetChanged();
            }
        };
    }

    public interface OnContactMemberClickListener {
        /**
         * 点击选择
         * @param contactBean
         * @param isChecked
         */
        void contactClick(ContactListBean contactBean, boolean isChecked);
    }

    public void setOnContactMemberClickListener(OnContactMemberClickListener onContactMemberClickListener) {
        this.onContactMemberClickListener = onContactMemberClickListener;
    }
}
