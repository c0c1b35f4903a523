/*
 * Holds the data for one study-bar class item as a plain value object. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field, and Serializable lets instances
 * go through Java serialization. Besides the item's own fields, it also carries keyword, paging
 * and ordering fields and a checked flag.
 */
package com.evlaro.android.bean.studybar;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClassItemBean implements Serializable {
    private String id;
    private String userId;
    private String officeId;
    private String currUserId;
    private String name;
    private int type;
    private String materialId;
    private String materialName;
    private String materialType;
    private String materialUrl;
    private String thumbnailUrl;
    private String files;
    private String introduction;
    private String details;
    private String lecturerId;
    private String lecturerName;
    private String classificationId;
    private String classificationName;
    private String classificationParentIds;
    private int shelfType;
    private String shelfDateStart;
    private String shelfDateEnd;
    private int shelfStatus;
    private int count;
    private int totalCount;
    private float average;
    private String columnId;
    private String classId;
    private String startDate;
    private String endDate;
    private int status;
    private String finishStatus;
    private int finishPercentage;
    private int studyPlanCount;
    private int finishRate;
    private int lastPosition;
    private int lastStudyPlan;
    private String studyPlanId;
    private String studyPlanLayoutId;
    private String studyPlanLayoutDetailId;
    private String studyPlanName;
    private String keyWord;
    /**
     * Both paging fields are primitive ints, so they read 0 until set, never null.
     */
    private int pageNum;
    private int pageSize;
    private String order;
    private String orderColumn;
    /**
     * Lombok keeps the "is" prefix for a boolean field, so the accessors are isChecked() and
     * setChecked(boolean).
     */
    private boolean isChecked;

}
