/*
 * Four boolean flags with accessors generated by Lombok @Data.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MessageSwitchStateBean {
    /**
     * Primitive booleans read false until they are set.
     */
    private boolean wxCompanyPushSwitch;
    private boolean wxMsgSwitch;
    private boolean wxBindState;
    private boolean wxWatchState;
}
