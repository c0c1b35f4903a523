/*
 * Shows one notification setting as a selectable switch and keeps it in sync with the server.
 * initData asks the presenter for the user's current value, and getToppingSuccess sets the switch
 * and text colour from it. Each tap flips the switch at once and sends the new value, 0 or 1,
 * through setTopping. On back, the value loaded at start is compared with the switch, and an
 * EventBus event is posted only when they differ.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.TopStatusBean;
import com.evlaro.android.databinding.ActivityEventMessageSettingBinding;
import com.evlaro.android.mvp.contract.EventMessageSettingContract;
import com.evlaro.android.mvp.presenter.EventMessageSettingPresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 事件消息设置
 */
public class EventMessageSettingActivity extends BaseBindingActivity<ActivityEventMessageSettingBinding> implements EventMessageSettingContract.View {

    private static final String TAG = "EventMessageSetting";

    /**
     * Holds the alarm topic value loaded from the server; it stays 0 until getToppingSuccess runs
     * and is not changed by later taps.
     */
    private int topStatusBean;

    @Override
    public String returnTitle() {
        return "通知设置";
    }

    @Override
    public ActivityEventMessageSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_event_message_setting);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EventMessageSettingActivity.class));
    }

    private EventMessageSettingPresenter eventMessageSettingPresenter;
    @Override
    public void initPresenter() {
        eventMessageSettingPresenter = new EventMessageSettingPresenter(this);
    }

    @Override
    public void initView() {
        // The view's selected state stands for on or off: a tap flips it, sends the new value
        // right away and sets the detail text colour, a lighter grey for off.
        mBinding.switchButtonDepartmentControl.setOnClickListener(view -> {
            if(mBinding.switchButtonDepartmentControl.isSelected()){
                mBinding.switchButtonDepartmentControl.setSelected(false);
                changeTopStatus(0);
                mBinding.tvDetail.setTextColor(Color.parseColor("#BCBCBC"));
                Log.e(TAG, "onCheckedChanged: switchButtonDepartmentControlfalse");
            }else{
                mBinding.switchButtonDepartmentControl.setSelected(true);
                changeTopStatus(1);
                mBinding.tvDetail.setTextColor(Color.parseColor("#6E6E6E"));
                Log.e(TAG, "onCheckedChanged: switchButtonDepartmentControltrue");
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initData() {
        //根据用户ID获取用户通知设置
        getTopStatus();
        // Registers only once, because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void getTopStatus() {
        // With no saved user info the request is skipped and the switch stays unselected.
        if(UserDataUtil.getPersonaInfoBean()!=null){
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            // The presenter receives the map returned by addTokens, not the bare map.
            HashMap<String, String> signParams = TokenManager.addTokens(map);
            eventMessageSettingPresenter.getTopping(signParams);
        }
    }

    //设置用户通知设置

    private void changeTopStatus(int type){
        if(UserDataUtil.getPersonaInfoBean()!=null){
            HashMap<String, String> paramsAuth = new HashMap<>();
            paramsAuth.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            // Sent as the string "0" or "1".
            paramsAuth.put("topping", type+"");
            HashMap<String, String> signParamsAuth = TokenManager.addTokens(paramsAuth);
            eventMessageSettingPresenter.setTopping(signParamsAuth);
        }
    }

    @Override
    public void getToppingSuccess(TopStatusBean topStatusBean) {
        this.topStatusBean =topStatusBean.getAlarmTopic();
        // Zero shows the switch off; any other value shows it on.
        if(topStatusBean.getAlarmTopic()==0){
            mBinding.switchButtonDepartmentControl.setSelected(false);
            mBinding.tvDetail.setTextColor(Color.parseColor("#BCBCBC"));
        }else{
            mBinding.switchButtonDepartmentControl.setSelected(true);
            mBinding.tvDetail.setTextColor(Color.parseColor("#6E6E6E"));
        }
    }

    @Override
    public void setToppingSuccess() {
        // Only confirms with a toast; topStatusBean keeps its first value, so onBackPressed
        // compares against the state loaded at start.
        ToastUtils.show("操作成功");
    }

    @Override
    public void failure() {

    }

    @Override
    public boolean handleBack() {return false;}

    @Override
    public boolean getFitSystemWindow() {return false;}

    @Override
    public boolean ifTransparent() {return true;}

    @Override
    public boolean getStatusBarBlack() {return true;}

    @Override
    public void onBackPressed() {
        // Example: loaded 0 and switched on gives 0 against 1, so the event is posted; switching
        // on and then off again gives 0 against 0, so nothing is posted.
        if(topStatusBean!=(mBinding.switchButtonDepartmentControl.isSelected() ? 1 : 0)){
            EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_EVENT_TOP_CHANGE));
        }
        finish();
    }
}
