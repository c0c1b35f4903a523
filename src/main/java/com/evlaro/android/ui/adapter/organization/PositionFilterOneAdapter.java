/*
 * Shows a two-level filter list: each outer row is a group from dataList, and its children are
 * laid out in a nested RecyclerView inside that row. filterType picks which child list of
 * PositionNextBean is shown. Each child's checkbox reads its state from hasChooseList by id and
 * reports clicks through OnMemberClickListener without changing the list. Collapse state is kept
 * per group position in hideStatusMap. Because its keys are positions, entries from a previous
 * list would apply to a new one unless initHideStatus clears them. Tapping a group's more bar
 * flips its entry and rebinds just that row.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.PositionNextBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 职位筛选的分组列表。按职位筛选时每组是一个职位，组下是有该职位的部门；按部门筛选时每组是一个部门，
 * 组下是它的职位。组下每项带选择框，id 在 hasChooseList 中的为勾选，点选择框把组、该项和新的勾选状态报给
 * OnMemberClickListener，已选列表由页面修改。组收起时只显示前几项，“查看更多”展开全部。
 */
public class PositionFilterOneAdapter extends RecyclerView.Adapter<PositionFilterOneAdapter.MyViewHolder> {
    public static final int FILTER_TYPE_BY_POSITION = 1;
    public static final int FILTER_TYPE_BY_DEPARTMENT = 2;
    /**
     * 收起时显示的项数
     */
    private static final int COLLAPSED_COUNT = 3;

    Context context;
    List<PositionNextBean> dataList;
    List<SwitchMessageBean> hasChooseList;
    private final int filterType;
    /**
     * 组的位置 -> 是否收起
     */
    private final HashMap<Integer, Boolean> hideStatusMap = new HashMap<>();
    private OnMemberClickListener onMemberClickListener;

    public PositionFilterOneAdapter(Context context, List<PositionNextBean> dataList, List<SwitchMessageBean> hasChooseList, int filterType) {
        this.context = context;
        this.dataList = dataList;
        this.hasChooseList = hasChooseList;
        this.filterType = filterType;
    }

    /**
     * 所有组先收起
     */
    public void initHideStatus(List<PositionNextBean> list) {
        // Clearing first drops flags for positions beyond the new list's size.
        hideStatusMap.clear();
        for (int i = 0; i < list.size(); i++) {
            hideStatusMap.put(i, true);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PositionNextBean group = dataList.get(position);
        holder.tvName.setText(group.getName());
        // Any filterType other than FILTER_TYPE_BY_POSITION uses the post list, so the department
        // filter is the fallback case.
        List<?> children = filterType == FILTER_TYPE_BY_POSITION ? group.getOfficeRespVOList() : group.getPostDoRespVOList();
        if (children == null) {
            // A group without children shows an empty child list instead of failing on null.
            children = new ArrayList<>();
        }
        // Only an explicit false means expanded; true or a missing entry both mean collapsed.
        boolean hide = !Boolean.FALSE.equals(hideStatusMap.get(position));
        if (children.size() > COLLAPSED_COUNT) {
            holder.llMore.setVisibility(View.VISIBLE);
            holder.tvMore.setText(hide ? "查看更多" : "点击收起");
            holder.ivMore.setImageResource(hide ? R.mipmap.icon_down_open : R.mipmap.icon_down_close);
            holder.llMore.setOnClickListener(v -> {
                // hide is the value captured at this bind. notifyItemChanged rebinds the row with
                // the flipped flag, so the label alternates between "查看更多" and "点击收起".
                hideStatusMap.put(position, !hide);
                notifyItemChanged(position);
            });
        } else {
            holder.llMore.setVisibility(View.GONE);
        }
        // subList is a view over the group's own list. For example, 5 children while collapsed
        // gives items 0 to 2.
        List<?> shown = hide && children.size() > COLLAPSED_COUNT ? children.subList(0, COLLAPSED_COUNT) : children;
        // A new child adapter per bind carries the current group and its visible slice, so a
        // recycled row never shows another group's children.
        holder.recyclerview.setAdapter(new ChildAdapter(group, shown));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onPositionByPositionCheckClick(PositionNextBean dataDTO, PositionNextBean.OfficeRespVOListDTO officeRespVOListDTO, boolean hasCheck);

        void onPositionByOfficeCheckClick(PositionNextBean dataDTO, PositionNextBean.PostDoRespVOListDTO postDoRespVOListDTO, boolean hasCheck);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final LinearLayout llMore;
        private final TextView tvMore;
        private final ImageView ivMore;
        private final RecyclerView recyclerview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The shared layout's management block is hidden for filter groups.
            itemView.findViewById(R.id.ll_menu_manage).setVisibility(View.GONE);
            tvName = itemView.findViewById(R.id.tv_service_name);
            llMore = itemView.findViewById(R.id.ll_more);
            tvMore = itemView.findViewById(R.id.tv_more);
            ivMore = itemView.findViewById(R.id.iv_more);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so the inner list does not scroll on its own and the
            // outer list handles the gesture.
            recyclerview.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 一组下的部门（按职位筛选）或职位（按部门筛选）
     */
    private class ChildAdapter extends RecyclerView.Adapter<ChildHolder> {
        private final PositionNextBean group;
        private final List<?> children;

        ChildAdapter(PositionNextBean group, List<?> children) {
            this.group = group;
            this.children = children;
        }

        @NonNull
        @Override
        public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_position_add, parent, false);
            return new ChildHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
            // The child's type, not filterType, decides how it is read. Anything that is not an
            // office entry is cast as a post entry.
            Object child = children.get(position);
            String id;
            String name;
            if (child instanceof PositionNextBean.OfficeRespVOListDTO) {
                id = ((PositionNextBean.OfficeRespVOListDTO) child).getId();
                name = ((PositionNextBean.OfficeRespVOListDTO) child).getName();
            } else {
                id = ((PositionNextBean.PostDoRespVOListDTO) child).getId();
                name = ((PositionNextBean.PostDoRespVOListDTO) child).getName();
            }
            holder.tvName.setText(name);
            boolean hasChoose = SwitchMessageBean.containsId(hasChooseList, id);
            holder.checkbox.setChecked(hasChoose);
            // By the time this runs, isChecked already holds the toggled new state. The callback
            // is chosen by the child's type and passes both the group and the child to the page.
            holder.checkbox.setOnClickListener(v -> {
                if (onMemberClickListener == null) {
                    return;
                }
                if (child instanceof PositionNextBean.OfficeRespVOListDTO) {
                    onMemberClickListener.onPositionByPositionCheckClick(group, (PositionNextBean.OfficeRespVOListDTO) child, holder.checkbox.isChecked());
                } else {
                    onMemberClickListener.onPositionByOfficeCheckClick(group, (PositionNextBean.PostDoRespVOListDTO) child, holder.checkbox.isChecked());
                }
            });
            // Tapping the row acts like tapping the checkbox: it toggles the box and fires the
            // same callback.
            holder.itemView.setOnClickListener(v -> holder.checkbox.performClick());
        }

        @Override
        public int getItemCount() {
            return children.size();
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkbox;
        private final TextView tvName;

        ChildHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvName = itemView.findViewById(R.id.tv_position_name);
        }
    }
}
