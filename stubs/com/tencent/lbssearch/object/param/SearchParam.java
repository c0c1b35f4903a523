// Stand-in for the Tencent map search service (lbssearch.object.param.SearchParam), not available
// here: a keyword search for places in a region, one page of results.
package com.tencent.lbssearch.object.param;

public class SearchParam {

    private final String keyword;
    private int pageIndex;
    private int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A city to search in, optionally widened when it has nothing.
     */
    public static class Region {

        public Region(String city) {
        }

        /**
         * autoExtend is dropped, as the city is, while the real service widens the search beyond
         * the city when it finds nothing there.
         */
        public Region autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
