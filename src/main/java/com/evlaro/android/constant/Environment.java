/*
 * String keys, each equal to its own field name, for the three base addresses, an IM entry and a
 * switch open status.
 */
package com.evlaro.android.constant;

public interface Environment {

    String Environment_KEY_BASE_URL = "Environment_KEY_BASE_URL";
    String Environment_KEY_BASE_H5_URL = "Environment_KEY_BASE_H5_URL";
    String Environment_KEY_BASE_TRAIN_URL = "Environment_KEY_BASE_TRAIN_URL";
    String Environment_KEY_IM = "Environment_KEY_IM";
    String Environment_KEY_SWITCH_OPEN_STATUS = "Environment_KEY_SWITCH_OPEN_STATUS";
}
