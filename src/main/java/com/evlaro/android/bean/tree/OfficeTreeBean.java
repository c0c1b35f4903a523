/*
 * Flat department row with Lombok accessors. The all-fields constructor takes its arguments in
 * declaration order, grade first and checked last. The seven-argument one delegates to it with
 * checked false. Node copies these fields once.
 */
package com.evlaro.android.bean.tree;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门树的一个部门，由 Node.buildTree 组成树
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OfficeTreeBean {

    /**
     * 部门层级，从 1 开始
     */
    private int grade;
    /**
     * 树中的层级，从 0 开始（grade - 1）
     */
    private int level;
    private String name;
    private String id;
    private String parentId;
    private String userCount;
    private int childDeptNum;
    private boolean checked;

    public OfficeTreeBean(int grade, int level, String name, String id, String parentId, String userCount, int childDeptNum) {
        this(grade, level, name, id, parentId, userCount, childDeptNum, false);
    }
}
