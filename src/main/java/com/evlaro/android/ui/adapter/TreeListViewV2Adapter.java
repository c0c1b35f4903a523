/*
 * Replaces the base class's row-toggle listener, which the super constructor sets on the ListView,
 * with a tap callback carrying the visible node and its position. A ListView holds one item click
 * listener, so the one set here wins.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.widget.ListView;

import com.evlaro.android.bean.tree.Node;

import java.util.List;

/**
 * 部门树：点击一行交给 OnTreeNodeClickListener（打开该部门），展开和收起由子类在行内的箭头上调用
 * expandOrCollapse。
 */
public abstract class TreeListViewV2Adapter<T> extends TreeListViewAdapter<T> {

    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewV2Adapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        mTree.setOnItemClickListener((parent, view, position, id) -> {
            if (onTreeNodeClickListener != null) {
                // Looked up in mNodes when the tap happens, so it is the node currently shown at
                // that position.
                onTreeNodeClickListener.onClick(mNodes.get(position), position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
