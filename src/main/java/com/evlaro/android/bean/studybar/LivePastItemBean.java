/*
 * Four strings for one recorded video, its duration kept as text; @Data adds accessors.
 */
package com.evlaro.android.bean.studybar;

import lombok.Data;

/**
 * 直播回放的一段视频
 */
@Data
public class LivePastItemBean {

    private String videoName;
    private String videoUrl;
    private String thumbnailUrl;
    private String videoDuration;
}
