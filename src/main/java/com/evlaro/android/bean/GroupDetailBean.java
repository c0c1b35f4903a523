/*
 * Holds group fields like GroupBean, but is not Serializable and has no notice or dates.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class GroupDetailBean {

  private String id;
  private Integer type;
  private String groupName;
  private String groupQrcode;
  private String organaztionId;
  private Integer userCount;
  private String groupPhoto;
}
