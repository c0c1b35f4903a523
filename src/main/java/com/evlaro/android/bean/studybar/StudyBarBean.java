/*
 * Holds two lists with @Data accessors; each is null until set.
 */
package com.evlaro.android.bean.studybar;

import java.util.List;

import lombok.Data;

/**
 * 学习吧首页：直播和课程
 */
@Data
public class StudyBarBean {

    private List<LiveItemBean> liveList;
    private List<ClassItemBean> classList;
}
