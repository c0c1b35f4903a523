/*
 * Drives a RecyclerView of group members to mention, showing photo, name and a letter header taken
 * from each member's pinyin. The name filter swaps the visible list's contents between the full
 * snapshot taken at construction and the matching subset. getScrollPosition maps a chosen letter
 * to the first row whose pinyin starts with it. Member taps go to the OnMemberClickListener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MentionMemberAdapter extends RecyclerView.Adapter<MentionMemberAdapter.MyViewHolder> implements Filterable {


    Context context;
    List<GroupUserDetailBean.GroupUserDetailListDTO> dataList;
    /**
     * A copy of the members as they were at construction. Both filter branches read from it, so a
     * later filter is not narrowed by an earlier one.
     */
    private List<GroupUserDetailBean.GroupUserDetailListDTO> mNoFilterList = new ArrayList<>();

    /**
     * dataList is the caller's list object and is cleared and refilled by each filter result, so
     * the caller sees the filtered contents too.
     */
    public MentionMemberAdapter(Context context, List<GroupUserDetailBean.GroupUserDetailListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
        mNoFilterList.addAll(dataList);

    }

    @NonNull
    @Override
    public MentionMemberAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mention_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MentionMemberAdapter.MyViewHolder holder, int position) {
        GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO = dataList.get(position);
        GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo = groupUserDetailListDTO.getUserInfo();
        String name = userInfo.getName();
        String photo = userInfo.getPhoto();
        String pingYing = userInfo.getPingYing();
        String character = pingYing.substring(0, 1);

        holder.tvName.setText(name);
        Glide.with(context).load(photo).into(holder.ivPhoto);

        // A header shows on the first row and wherever the first pinyin letter differs from the
        // previous row's. For li, liu, wang, rows 0 and 2 show l and w, and row 1 hides its header
        // with GONE.
        if (position == 0) {
            holder.tvCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setText(character);
        } else {
            String pingYingLast = dataList.get(position - 1).getUserInfo().getPingYing();
            boolean startWidth = pingYing.startsWith(pingYingLast.substring(0, 1));
            if (!startWidth) {
                holder.tvCharacter.setVisibility(View.VISIBLE);
                holder.tvCharacter.setText(character);
            } else {
                holder.tvCharacter.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            onMemberClickListener.onMemberClick(groupUserDetailListDTO);
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching uses the trimmed text, but the empty check looks at the raw constraint.
                // A query of only spaces trims to an empty string, which every name contains, so
                // it yields all members.
                String filterString = constraint.toString().trim();

                FilterResults filterResults = new FilterResults();
                //如果搜素框内容为空，就返回原来的列表
                if (TextUtils.isEmpty(constraint)) {
                    filterResults.values = mNoFilterList;
                } else {
                    //过滤出新的数据list
                    List<GroupUserDetailBean.GroupUserDetailListDTO> filterList = new ArrayList<>();
                    for (GroupUserDetailBean.GroupUserDetailListDTO abcd : mNoFilterList) {
                        //按名称匹配
                        String name = abcd.getUserInfo().getName();
                        // A case-sensitive substring test on the display name; pinyin is not
                        // searched.
                        if (name.contains(filterString)) {
                            filterList.add(abcd);
                        }

                    }
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering. The shared list is
                // refilled in place and everything is redrawn, so headers are recomputed against
                // their new neighbours.
                dataList.clear();
                // Both branches of performFiltering store an ArrayList in results.values, so this
                // cast holds.
                dataList.addAll((ArrayList<GroupUserDetailBean.GroupUserDetailListDTO>) results.values);
                notifyDataSetChanged();
            }
        };
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPhoto;
        private final TextView tvName;
        private final TextView tvCharacter;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCharacter = itemView.findViewById(R.id.tv_character);
        }
    }

    /**
     * Compares the upper-cased first pinyin letter with the argument, so callers pass an
     * upper-case letter: for "A", a row with pinyin an matches. Returns the first matching index,
     * or -1 when no row starts with that letter.
     */
    public int getScrollPosition(String character) {

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getUserInfo().getPingYing().substring(0, 1).toUpperCase().equals(character)) {
                LogUtils.e("GroupMemberListAdapter getScrollPosition", "选择的字母位置： " + i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Read when a row is clicked; set it through setOnMemberClickListener before rows are tapped.
     */
    OnMemberClickListener onMemberClickListener;

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO);
    }
}
