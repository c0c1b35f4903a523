/*
 * Holds one course comment's author, content and star value, alongside aggregate fields: counts,
 * an average and a string-to-integer star map.
 */
package com.evlaro.android.bean.studybar;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class CourseCommentBean implements Serializable {

    private String classId;
    // 学习计划id
    private String studyPlanId;

    private String userId;

    private String userName;

    private String photo;
    // 评价内容
    private String content;

    /**
     * Stored as text, unlike the numeric average.
     */
    private String star;

    private int count;

    private int totalCount;
    // 平均数
    private float average;

    private String createDate;

    private String updateDate;

    private Map<String, Integer> starMap;

    private int type;

}
