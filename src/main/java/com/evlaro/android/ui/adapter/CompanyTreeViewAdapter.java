/*
 * Binds each department node of the tree list to a reused row showing the name, an optional member
 * count and an expand arrow. The tree state, mInflater and expandOrCollapse come from
 * TreeListViewV2Adapter. Each row only lays out data; the arrow is the only control that changes
 * the tree.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.tree.Node;

import java.util.List;

/**
 * 组织架构的部门树：部门名、人数，有下级时显示箭头，点箭头展开或收起。
 */
public class CompanyTreeViewAdapter<T> extends TreeListViewV2Adapter<T> {

    public CompanyTreeViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up once per new row and kept in the tag, so recycled rows skip
            // findViewById.
            convertView = mInflater.inflate(R.layout.item_office_tree_rewrite, parent, false);
            holder = new ViewHolder();
            holder.checkbox = convertView.findViewById(R.id.checkbox);
            holder.tvDepartmentName = convertView.findViewById(R.id.tv_department_name);
            holder.tvMemberCount = convertView.findViewById(R.id.tv_member_count);
            holder.ivMore = convertView.findViewById(R.id.iv_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 只浏览不选择；选择框隐藏后行的点击才会交给 ListView
        holder.checkbox.setVisibility(View.GONE);
        holder.tvDepartmentName.setText(node.getName());
        // The count is hidden when it equals the text "null". Otherwise it is shown, and VISIBLE
        // is set again because a recycled row may have been hidden before.
        if ("null".equals(node.getUserCount())) {
            holder.tvMemberCount.setVisibility(View.GONE);
        } else {
            holder.tvMemberCount.setVisibility(View.VISIBLE);
            holder.tvMemberCount.setText(node.getUserCount());
        }
        if (node.isLeaf()) {
            // INVISIBLE, not GONE, keeps the arrow's space so leaf and parent rows stay aligned.
            // The listener is cleared because a recycled row may still carry one from a parent
            // node.
            holder.ivMore.setVisibility(View.INVISIBLE);
            holder.ivMore.setOnClickListener(null);
        } else {
            holder.ivMore.setVisibility(View.VISIBLE);
            // The icon follows the node's current expand state. The click passes the position
            // captured at bind time to the inherited expandOrCollapse.
            holder.ivMore.setImageResource(node.isExpand() ? R.mipmap.icon_down_close : R.mipmap.icon_down_open);
            holder.ivMore.setOnClickListener(v -> expandOrCollapse(position));
        }
        return convertView;
    }

    private static final class ViewHolder {
        CheckBox checkbox;
        TextView tvDepartmentName;
        TextView tvMemberCount;
        ImageView ivMore;
    }
}
