/*
 * A page of rows: total plus a list of ListBean. Only ListBean implements Serializable, so single
 * rows can be serialized but the page object itself cannot.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 外部联系人分页列表
 */
@Data
public class OutFriendsListBean {

    private int total;
    private List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String companyName;
        private String headSculpture;
        private String principalName;
        private String tagNames;
    }
}
