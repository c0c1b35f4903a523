/*
 * Wraps a serializable list of members with name, url and id; Lombok generates accessors, equals,
 * hashCode and constructors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SelectMemberBean implements Serializable {
    /**
     * Null after the no-argument constructor.
     */
    private List<Members> membersList;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Members {
        public String name;
        public String url;
        public String id;
    }
}
