/*
 * Serializable id and name pair; Lombok @Data generates accessors and equality.
 */
package com.evlaro.android.bean.studybar;

import java.io.Serializable;

import lombok.Data;

@Data
public class CourseTypeBean implements Serializable {

    private String id;

    private String name;

}
