// Stand-in for the Tencent map search service (lbssearch.object.param.SearchParam), not available
// here: a keyword search for places in a region, one page of results.
package com.tencent.lbssearch.object.param;

public class SearchParam {

    public SearchParam(String keyword, Region region) {
    }

    public SearchParam pageIndex(int pageIndex) {
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        return this;
    }

    /**
     * A city to search in, optionally widened when it has nothing.
     */
    public static class Region {

        public Region(String city) {
        }

        public Region autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
