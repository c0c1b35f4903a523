/*
 * Serializable position record; Lombok generates accessors and equality, and officeNum stays zero
 * unless set.
 */
package com.evlaro.android.bean.organization;

import java.io.Serializable;

import lombok.Data;

@Data
public class PositionBean implements Serializable {
    String id;
    String postName;
    int officeNum;//岗位下的机构数
}
