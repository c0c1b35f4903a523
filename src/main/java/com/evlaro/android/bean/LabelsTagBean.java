/*
 * A tag with an id, a name, a company, a parent id, a sort order and a change type. It holds a
 * list of child tags that carry the same fields, except for the list.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LabelsTagBean implements Serializable {
    private String id;//标签id
    private String name;//标签名
    private String companyId;//企业Id
    private String pid;//父类id
    private String sort;
    private String changeType;//修改的类型
    /**
     * Java serialization of this bean also writes this list, so the list's runtime implementation
     * must itself be Serializable.
     */
    private List<OutFriendsSubTagListBean> outfriendsSubTagList;

    /**
     * This class is Serializable as well, because each child in the list is written out with its
     * parent.
     */
    @Data
    public static class OutFriendsSubTagListBean implements Serializable {
        private String id;
        private String name;
        private String companyId;//企业编码
        private String pid;
        private String changeType;
        private String sort;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPid() {
        return pid;
    }

    public String getSort() {
        return sort;
    }

    public String getChangeType() {
        return changeType;
    }

    public List<OutFriendsSubTagListBean> getOutfriendsSubTagList() {
        return outfriendsSubTagList;
    }
}
