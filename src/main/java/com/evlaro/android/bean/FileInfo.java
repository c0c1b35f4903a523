/*
 * Describes one file by its name, path, size, time text and checked flag.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import lombok.Data;

@Data
public class FileInfo implements Serializable {

  private String fileName;
  private String filePath;
  private long fileSize;
  private String time;
  /**
   * Lombok names this boolean's accessors isChecked() and setChecked().
   */
  private boolean isChecked;
}
