/*
 * Models a group, with its type, counts, photo and QR code, and a nested GroupNotice holding one
 * notice with its author and dates.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GroupBean implements Serializable {

  private String id;
  private String createDate;
  private Integer type;
  private String groupName;
  private String groupNum;
  private String groupQrcode;
  private Integer userCount;
  private String groupPhoto;
  /**
   * Stays null until set; GroupNotice is Serializable too, so default serialization writes it out
   * with the group.
   */
  private GroupNotice groupNotice;

  @Data
  @AllArgsConstructor
  @NoArgsConstructor
  public static class GroupNotice implements Serializable{
    private String id;
    private String createDate;
    private String updateDate;
    private String createById;
    private String createByName;
    private String createByPhoto;
    private String groupsId;
    private String noticeContent;

  }
}
