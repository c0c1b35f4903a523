/*
 * Turns flat department rows into a linked tree for display. buildTree copies each OfficeTreeBean
 * into a Node, links parents and children by id, and returns all nodes in pre-order. filterVisible
 * then keeps the nodes whose ancestors are all expanded, a state that setExpand changes.
 */
package com.evlaro.android.bean.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * 部门树的节点：部门数据加上父子关系和展开状态
 */
@Getter
public class Node {

    private final String officeId;
    private final String parentId;
    private final String name;
    private final String userCount;
    private final int childDeptNum;
    private final int grade;
    private final int level;
    private boolean checked;
    private boolean expand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(OfficeTreeBean bean) {
        this.officeId = bean.getId();
        this.parentId = bean.getParentId();
        this.name = bean.getName();
        this.userCount = bean.getUserCount();
        this.childDeptNum = bean.getChildDeptNum();
        this.grade = bean.getGrade();
        this.level = bean.getLevel();
        this.checked = bean.isChecked();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 所有上级都展开时才显示
     */
    public boolean isVisible() {
        // Walks every ancestor, so a root is always visible. If root A is expanded, its child B is
        // collapsed and C sits under B, then B is visible and C is not.
        for (Node p = parent; p != null; p = p.parent) {
            if (!p.expand) {
                return false;
            }
        }
        return true;
    }

    /**
     * 收起时其下所有节点一并收起
     */
    public void setExpand(boolean expand) {
        // Expanding touches only this node, while collapsing recurses. After a collapse and
        // re-expand, only direct children show, each of them collapsed.
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 按 id / parentId 把部门连成树，返回先序排列的全部节点（上级在前，同级保持原顺序）。
     * 上级不在列表中的部门为根。level 小于 defaultExpandLevel 的节点展开。
     */
    public static List<Node> buildTree(List<OfficeTreeBean> beans, int defaultExpandLevel) {
        List<Node> nodes = new ArrayList<>();
        Map<String, Node> byId = new HashMap<>();
        for (OfficeTreeBean bean : beans) {
            Node node = new Node(bean);
            // With defaultExpandLevel 1, only level-0 nodes start expanded, so their children show
            // and deeper nodes stay hidden. With 0, only roots show.
            node.expand = node.level < defaultExpandLevel;
            nodes.add(node);
            // The first node with a given id is the one children attach to. Null ids are never
            // indexed, so such nodes get no children.
            if (node.officeId != null && !byId.containsKey(node.officeId)) {
                byId.put(node.officeId, node);
            }
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            Node parent = node.parentId == null ? null : byId.get(node.parentId);
            // A null or unknown parentId, or one naming the node itself, makes the node a root
            // instead of linking it.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                node.parent = parent;
                parent.children.add(node);
            }
        }
        // Pre-order over the roots in input order: beans B (parent A), A, C (parent A) come out as
        // A, B, C.
        List<Node> sorted = new ArrayList<>();
        for (Node root : roots) {
            addWithDescendants(sorted, root);
        }
        return sorted;
    }

    /**
     * 从先序排列的节点中取出当前显示的节点
     */
    public static List<Node> filterVisible(List<Node> nodes) {
        List<Node> visible = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isVisible()) {
                visible.add(node);
            }
        }
        return visible;
    }

    private static void addWithDescendants(List<Node> out, Node node) {
        out.add(node);
        for (Node child : node.children) {
            addWithDescendants(out, child);
        }
    }
}
