/*
 * Plain holder of four package-private fields; Lombok's @Data generates their accessors.
 */
package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DepartmentTypeBean {

    int id;
    int level;
    String label;
    String levelAndLabel;
}
