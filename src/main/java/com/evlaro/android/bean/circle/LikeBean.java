/*
 * Like record with ids, date strings, user details, content and photo; status is an int, so it
 * defaults to zero.
 */
package com.evlaro.android.bean.circle;

import lombok.Data;

@Data
public class LikeBean {

    private String id;
    private String createDate;
    private String updateDate;
    private String userId;
    private String userName;
    private String workcircleId;
    private String content;
    private int status;
    private String photo;
}
