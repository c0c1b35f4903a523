/*
 * Describes one course's identifiers, lecturer text, content, materials and integer flags; unlike
 * sibling beans it is not Serializable.
 */
package com.evlaro.android.bean.studybar;

import java.util.List;

import lombok.Data;

@Data
public class CourseItemBean {

    private String id;

    private String number;

    private String name;

    private int type;

    private int selfRegistration;

    private String lecturerIntroduction;

    private String content;

    private String createDate;

    private int open;
    // 课程资料
    private List<String> fileList;
    // 其他讲师
    private String otherLectures;
    // 讲师名字
    private String lecturerNames;

}
