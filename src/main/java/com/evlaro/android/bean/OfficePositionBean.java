/*
 * Bundles an office reference and a position reference, each holding only an id.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class OfficePositionBean {

    private Office office;
    private Position position;

    /**
     * The Lombok all-args constructor takes that single id.
     */
    @AllArgsConstructor
    @Data
    public static class Office {

        private String id;
    }

    @AllArgsConstructor
    @Data
    public static class Position {

        private String id;
    }
}
