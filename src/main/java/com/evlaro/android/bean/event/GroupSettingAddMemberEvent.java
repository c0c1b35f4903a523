/*
 * Lombok @Data gives the list a getter and setter, plus equals, hashCode and toString, and the
 * list starts null.
 */
package com.evlaro.android.bean.event;

import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GroupSettingAddMemberEvent {
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
}
