/*
 * Holds a single alarmTopic integer, with accessors generated by Lombok.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class TopStatusBean {

    /**
     * alarmTopic : 0
     */

    private int alarmTopic;

}
