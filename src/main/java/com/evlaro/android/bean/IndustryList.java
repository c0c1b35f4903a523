/*
 * A top-level entry with an id and a name that owns a list of sub-entries, each of which adds a
 * trade_type_id.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class IndustryList {
    private String id;
    private String name;
    private List<IndustrySub> industrySubList;

    @Data
    public static class IndustrySub {
        private String id;
        private String name;
        private String trade_type_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<IndustrySub> getIndustrySubList() {
        return industrySubList;
    }
}
