/*
 * Three nested levels: the outer count and NotifyListDTO, which holds the list of ListDTO
 * messages, with @Data accessors on each level. Reaching a message takes
 * getNotifyList().getList(), and either step is null while unset.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 系统消息 / 待办列表
 */
@Data
public class SystemNotificationBean {

    private NotifyListDTO notifyList;
    private int allSysNotifyCount;

    @Data
    public static class NotifyListDTO {

        private List<ListDTO> list;

        @Data
        public static class ListDTO {
            private String id;
            private String companyId;
            private String companyName;
            private String dataId;
            private int msgType;
            private String title;
            private String contents;
            private String remarks;
            private List<MessageColorBean> remarksColorList;
            private String bottomPrompt;
            private String url;
            private int clickEffect;
            /**
             * 创建时间（毫秒）
             */
            private long createDate;
            /**
             * 本地使用：消息所在的页签，1 消息，2 待办
             */
            private int fragmentPosition;
        }
    }
}
