/*
 * Holds seven lists of DayDTO entries, day1 through day7, each kept separately; every entry
 * carries an id, display text, icon references, a link and a count.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class WaitHandleBean {

    private List<DayDTO> day1;
    private List<DayDTO> day2;
    private List<DayDTO> day3;
    private List<DayDTO> day4;
    private List<DayDTO> day5;
    private List<DayDTO> day6;
    private List<DayDTO> day7;

    @Data
    public static class DayDTO {
        private String id;
        private String icon;
        private String largeIcon;
        private String url;
        private String title;
        private String subheading;
        /**
         * A boxed Integer, so it can be null when absent, unlike an int.
         */
        private Integer count;
    }
}
