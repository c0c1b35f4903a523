/*
 * Carries a face-recognition result: an error code, a message and three limits, with
 * Lombok-generated accessors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import lombok.Data;

@Data
public class FaceRecognitionResultBean implements Serializable {

  /**
   * Boxed Integer, so it stays null when unset.
   */
  private Integer errorCode;
  private String message;
  private Integer faceEnrollDailyLimit;
  private Integer faceEnrollTotalLimit;
  private Integer faceCompareDailyLimit;
}
