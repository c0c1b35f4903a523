/*
 * Pairs a file type with its URL; Lombok adds empty and two-argument constructors, and the bean is
 * Serializable.
 */
package com.evlaro.android.bean.circle;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WorkCircleFilesBean implements Serializable {


    private String fileType;
    private String fileUrl;


}
