/*
 * Adds nothing to ChooseGroupMemberAdapter; the constructor only passes on the context and the
 * chosen friends.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;

import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

/**
 * 发起聊天时已选好友的横向列表（头像和名字），与 ChooseGroupMemberAdapter 相同
 */
public class FriendsMemberChooseAdapter extends ChooseGroupMemberAdapter {

    public FriendsMemberChooseAdapter(Context context, ArrayList<SwitchMessageBean> dataList) {
        super(context, dataList);
    }
}
