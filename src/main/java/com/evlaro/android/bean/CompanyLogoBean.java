/*
 * Describes a company entry, with sort order, child flag and nested logo holder, as a serializable
 * Lombok bean.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompanyLogoBean implements Serializable {

    private String id;  /* 企业id */
    private String name; /* 企业名称 */
    /**
     * Primitive fields default to 0 or false under the no-argument constructor.
     */
    private int sort; /* 排序 */
    private boolean hasChildren; /* 是否存在下级企业 */
    private String type; /* 类别 */
    private String grade;
    private int userCount;
    private CompanyBean company; /* 企业对象 */
    private String photo; /* 头像 */
    private int corporationStatus; /* 是否已经是法人 */


    /**
     * Must stay Serializable, since the outer bean holds it in company.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class CompanyBean implements Serializable {
        private String id; /*id */
        private String logo; /*logo */

    }
}
