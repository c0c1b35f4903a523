/*
 * Models one page of unregistered staff as nested Lombok beans. The outer bean wraps a page
 * object: its counters place this page within the full result, and its list holds one entry per
 * person. Lombok @Data supplies getters, setters, equals, hashCode and toString, so none of the
 * classes carry logic of their own.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 未注册人员bean
 */
@Data
public class UnRegisterBean {

    /**
     * unRegisterList : {"total":3,"list":[{"id":"1","remarks":"63","no":"36","name":"男45","mobile":"s8s","loginFlag":"1","userState":"1","randomFlag":1,"primary":false,"adminOrHr":false,"companyManager":false,"bothOffice":false,"unLogin":false,"permisionCommit":false,"roleNames":"我","admin":false},{"id":"4","remarks":"","no":"u","name":"s","mobile":"u","loginFlag":"1","userState":"1","randomFlag":0,"primary":true,"adminOrHr":false,"companyManager":false,"bothOffice":false,"unLogin":false,"permisionCommit":false,"admin":false}],"list_weight":0,"pageNum":1,"pageSize":10,"size":2,"startRow":1,"endRow":2,"pages":1,"prePage":0,"nextPage":0,"isFirstPage":true,"isLastPage":true,"hasPreviousPage":false,"hasNextPage":false,"navigatePages":8,"navigateFirstPage":1,"navigateLastPage":1,"firstPage":1,"lastPage":1}
     */

    private UnRegisterListBean unRegisterList;

    @Data
    public static class UnRegisterListBean {
        /**
         * total : 3
         * list : [{"id":"1","remarks":"63","no":"36","name":"男45","mobile":"s8s","loginFlag":"1","userState":"1","randomFlag":1,"primary":false,"adminOrHr":false,"companyManager":false,"bothOffice":false,"unLogin":false,"permisionCommit":false,"roleNames":"我","admin":false},{"id":"4","remarks":"","no":"u","name":"s","mobile":"u","loginFlag":"1","userState":"1","randomFlag":0,"primary":true,"adminOrHr":false,"companyManager":false,"bothOffice":false,"unLogin":false,"permisionCommit":false,"admin":false}]
         * list_weight : 0
         * pageNum : 1
         * pageSize : 10
         * size : 2
         * startRow : 1
         * endRow : 2
         * pages : 1
         * prePage : 0
         * nextPage : 0
         * isFirstPage : true
         * isLastPage : true
         * hasPreviousPage : false
         * hasNextPage : false
         * navigatePages : 8
         * navigateFirstPage : 1
         * navigateLastPage : 1
         * firstPage : 1
         * lastPage : 1
         */

        private int total;
        /**
         * The sample page, pageNum 1 with pageSize 10, covers rows startRow 1 to endRow 2, so size
         * is 2 entries here while total counts 3 across all pages.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int pages;
        private int prePage;
        /**
         * In the sample, prePage and nextPage are 0 where no neighbouring page exists, matching
         * hasPreviousPage and hasNextPage being false.
         */
        private int nextPage;
        /**
         * For boolean fields that already start with "is", Lombok names the getter isFirstPage()
         * and the setter setFirstPage(), not isIsFirstPage().
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        /**
         * In the sample, navigatePages is 8 yet navigateFirstPage and navigateLastPage are both 1,
         * since pages is 1.
         */
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int firstPage;
        private int lastPage;
        /**
         * One ListBean per person on this page; the sample holds two entries, matching size.
         */
        private List<ListBean> list;
    }

    @Data
    public static class ListBean {
        /**
         * id : 1
         * remarks : 63
         * no : 36
         * name : 男45
         * mobile : s8s
         * loginFlag : 1
         * userState : 1
         * randomFlag : 1
         * primary : false
         * adminOrHr : false
         * companyManager : false
         * bothOffice : false
         * unLogin : false
         * permisionCommit : false
         * roleNames : 我
         * admin : false
         */

        private String id;
        private String remarks;
        private String no;
        private String name;
        private String mobile;
        /**
         * loginFlag is a String even though the sample value is numeric text, while randomFlag is
         * an int.
         */
        private String loginFlag;
        private int randomFlag;
        /**
         * Lombok gives these boolean fields is-style getters such as isPrimary() and isAdmin().
         */
        private boolean primary;
        private boolean adminOrHr;
        private boolean companyManager;
        private boolean bothOffice;
        private boolean unLogin;
        private boolean permisionCommit;
        private String roleNames;
        private boolean admin;
    }
}
