/*
 * Menu screen for group chats with no presenter or data loading. One row opens the user's existing
 * groups through MyChatGroupActivity. The other two open ChooseChatMemberActivity with
 * chooseMemberStatus 300.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityCreateGroupChatBinding;

public class CreateGroupChatActivity extends BaseBindingActivity<ActivityCreateGroupChatBinding> {
    private String groupType;


    public static void startActivity(Context context){
        Intent intent=new Intent(context,CreateGroupChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ActivityCreateGroupChatBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_create_group_chat);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.rlChooseGroup.setOnClickListener(view->{
           MyChatGroupActivity.startActivity(this,false);
        });

        // Both create rows launch the same member picker with the same status; only the groupType
        // string differs, "3" for this row and "0" for the inner-group row.
        mBinding.rlCreateNormalGroup.setOnClickListener(view->{
           Intent intent=new Intent(this,ChooseChatMemberActivity.class);
           intent.putExtra("chooseMemberStatus",300);
            intent.putExtra("groupType","3");
           startActivity(intent);
        });

        mBinding.rlCreateInnerGroup.setOnClickListener(view->{
           Intent intent=new Intent(this,ChooseChatMemberActivity.class);
           intent.putExtra("chooseMemberStatus",300);
           intent.putExtra("groupType","0");
           startActivity(intent);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnTitle() {
        return "创建群聊";
    }
}
