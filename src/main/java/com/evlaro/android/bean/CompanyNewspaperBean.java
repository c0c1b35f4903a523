/*
 * Data holder for one page of company newspaper entries plus paging flags; Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyNewspaperBean implements Serializable {

    private int total;
    private int pages;
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasNextPage;

    /**
     * The entries sit one level down, inside this holder's list, not on the page object itself.
     */
    private NewspaperItemBean sysNotifyAdList;

    @Data
    public class NewspaperItemBean implements Serializable {
        private List<NewspaperBean> list;
    }

    @Data
    public class NewspaperBean implements Serializable
    {
        private String id;
        private String updateDate;
        private String title;
        private String contents;
        private String imageUrl;
        private String adUrl;

    }

}
