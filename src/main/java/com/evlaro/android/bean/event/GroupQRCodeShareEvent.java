/*
 * Wraps the hasChooseMemberList list, which is null until set, and Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.evlaro.android.bean.event;

import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GroupQRCodeShareEvent {
 private ArrayList<SwitchMessageBean> hasChooseMemberList;
}
