/*
 * Wraps one target id, supplied through the Lombok all-args constructor.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ForwardMessageBean implements Serializable {

  private String targetId;
}
