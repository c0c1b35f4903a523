/*
 * Serializable office id and name pair; Lombok supplies accessors, equality and a no-argument
 * constructor.
 */
package com.evlaro.android.bean.organization;

import java.io.Serializable;

import lombok.Data;

@Data
public class OfficeLevelBean implements Serializable {
    String officeId;
    String officeName;
}
