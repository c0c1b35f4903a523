/*
 * Pairs an id and a name with a nested company; Lombok generates the accessors.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class OfficeEditBean {

    private String id;
    private String name;
    private CompanyBean company;


    /**
     * Constructor arguments follow field order: id, then logo.
     */
    @AllArgsConstructor
    @Data
    public static class CompanyBean {

        private String id;
        private String logo;
    }
}
