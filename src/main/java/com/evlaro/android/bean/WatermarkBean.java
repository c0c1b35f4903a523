/*
 * Pairs an int status with an int value for each of three watermarks: address book, chat and
 * important; the class implements Serializable.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class WatermarkBean implements Serializable {
    private int addressBookWatermarkStatus;
    private int addressBookWatermark;
    private int chatWatermarkStatus;
    private int chatWatermark;
    private int importantWatermark;
    private int importantWatermarkStatus;
}
