/*
 * Draws each department node of a TreeListViewAdapter tree as a row with a checkbox, a name, an
 * optional member count, and an arrow shown when the node has child departments. The checkbox
 * state comes from whether the node's office id appears in switchMessageBeanList. Taps on the
 * checkbox and on the row are forwarded to OnMemberClickListener, which decides how the selection
 * list and the tree change. A row with no child departments answers a row tap with a toast instead
 * of a callback.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.tree.Node;

import java.util.List;

public class DepartmentChooseTreeAdapter<T> extends TreeListViewAdapter<T> {

    private final List<SwitchMessageBean> switchMessageBeanList;
    private static final String TAG = "DepartmentChooseTree";
    OnMemberClickListener onMemberClickListener;

    /**
     * datas and defaultExpandLevel go straight to the superclass; the selection list is kept by
     * reference and read on every bind.
     */
    public DepartmentChooseTreeAdapter(ListView mTree, Context context, List datas, int defaultExpandLevel, List<SwitchMessageBean> switchMessageBeanList
    ) throws IllegalArgumentException,
            IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        this.switchMessageBeanList = switchMessageBeanList;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Standard ListView recycling: a new row inflates the layout and stores its holder as the
        // view tag, and a reused row reads the holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_office_tree_rewrite, parent, false);
            holder = new ViewHolder();
            holder.ll_Content = convertView.findViewById(R.id.ll_Content);
            holder.checkbox = convertView.findViewById(R.id.checkbox);
            holder.tvDepartmentName = convertView.findViewById(R.id.tv_department_name);
            holder.tvMemberCount = convertView.findViewById(R.id.tv_member_count);
            holder.ivMore = convertView.findViewById(R.id.iv_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String departmentName = node.getName();
        holder.tvDepartmentName.setText(departmentName);
        String userCount = node.getUserCount();
        // The count is hidden when it is the text "null"; any other value is shown as given.
        if ("null".equals(node.getUserCount())) {
            holder.tvMemberCount.setVisibility(View.GONE);
        } else {
            holder.tvMemberCount.setVisibility(View.VISIBLE);
            holder.tvMemberCount.setText(userCount + "");
        }
        int childDeptNum = node.getChildDeptNum();
        if (childDeptNum > 0) {
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the arrow's space in the layout, so rows with and
            // without children keep the same width for their content.
            holder.ivMore.setVisibility(View.INVISIBLE);
        }
        String officeId = node.getOfficeId();

        boolean flag = false;
        // A linear scan runs on each bind: the checkbox is ticked when any selected entry's id
        // equals this node's office id.
        for (SwitchMessageBean switchMessageBean : switchMessageBeanList) {
            if (switchMessageBean.getId().equals(officeId)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        // A CheckBox has already toggled by the time its click listener runs, so isChecked passes
        // the state the user just chose. The adapter does not record it, so the next bind shows
        // whatever switchMessageBeanList then holds.
        holder.checkbox.setOnClickListener(view -> {
            Log.e(TAG, "onBindViewHolder: " + holder.checkbox.isChecked());
            onMemberClickListener.onMemberClick(node, holder.checkbox.isChecked());
        });

        holder.ll_Content.setOnClickListener(view -> {
            if (childDeptNum > 0) {
                onMemberClickListener.onMoreItemClick(node);
            } else {
                ToastUtils.show("暂无下级部门");
            }
        });

        return convertView;
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    private static final class ViewHolder {
        TextView tvDepartmentName;
        TextView tvMemberCount;
        ImageView ivMore;
        CheckBox checkbox;
        LinearLayout ll_Content;
    }

    public interface OnMemberClickListener {
        void onMoreItemClick(Node node);

        void onMemberClick(Node node, boolean isChecked);
    }
}
