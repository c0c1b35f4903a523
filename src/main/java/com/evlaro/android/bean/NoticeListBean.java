/*
 * Holds a total count and a list of notice entries; Lombok @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class NoticeListBean implements Serializable {

    private Integer total;
    private List<ListDTO> list;

    @Data
    public static class ListDTO {

        private String id;
        private String createDate;
        private String noticeTitle;
        private String typeIcon;
        private String typeName;
        /**
         * Both flags are boxed Integers, so either can be null.
         */
        private Integer isReply;
        private Integer isRead;
    }
}
