/*
 * String keys, each equal to its own field name, one per guide step.
 */
package com.evlaro.android.constant;

/*****
 * 新手指导
 */
public interface GuideKey {
    String messageGuide1 = "messageGuide1";
    String homeGuide1 = "homeGuide1";
    String homeGuide2 = "homeGuide2";
    String homeGuide3 = "homeGuide3";
}
