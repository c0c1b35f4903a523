/*
 * Builds Node objects once from a flat list of OfficeTreeBean, then shows only the nodes that
 * Node.filterVisible picks from that full list. Clicking a row toggles that node's expansion and
 * recomputes the visible list. mAllNodes therefore holds the expansion state, and mNodes is only
 * derived from it. Subclasses build each row's view, and the base then applies a left indent based
 * on the node's level.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.evlaro.android.bean.tree.Node;
import com.evlaro.android.bean.tree.OfficeTreeBean;

import java.util.List;

/**
 * 部门树的 ListView 适配器：datas 为 OfficeTreeBean 列表，只显示上级都展开的节点，
 * 点击一行展开或收起该节点。每行按层级缩进，行的内容由子类的 getConvertView 给出。
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * 先序排列的全部节点
     */
    protected List<Node> mAllNodes;
    /**
     * 当前显示的节点
     */
    protected List<Node> mNodes;

    @SuppressWarnings("unchecked")
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The unchecked cast needs datas to hold OfficeTreeBean elements; defaultExpandLevel is
        // passed to buildTree, which sets the starting expansion.
        mAllNodes = Node.buildTree((List<OfficeTreeBean>) datas, defaultExpandLevel);
        mNodes = Node.filterVisible(mAllNodes);
        // Set in the constructor; TreeListViewV2Adapter replaces this listener with its own.
        mTree.setOnItemClickListener((parent, view, position, id) -> expandOrCollapse(position));
    }

    /**
     * 有下级的节点切换展开状态，然后重新取出显示的节点
     */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        // A click on a leaf changes nothing and sends no notify.
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            // Recomputed from the full list, so collapsing a parent also hides every descendant
            // without clearing their own expansion flags.
            mNodes = Node.filterVisible(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Converts 16dp to pixels. At density 2.0 a level-0 row gets 32px of left padding and a
        // level-2 row gets 96px; using level + 1 indents root rows too. Only the left padding is
        // replaced.
        int indent = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        convertView.setPadding(indent * (node.getLevel() + 1), convertView.getPaddingTop(),
                convertView.getPaddingRight(), convertView.getPaddingBottom());
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
