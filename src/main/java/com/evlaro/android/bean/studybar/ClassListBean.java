/*
 * Pairs a list of class items with a total count field.
 */
package com.evlaro.android.bean.studybar;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClassListBean implements Serializable {

    private int total;

    private List<ClassItemBean> list;

}
