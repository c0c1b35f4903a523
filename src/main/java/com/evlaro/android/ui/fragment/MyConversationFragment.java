/*
 * Extends the Rong ConversationFragment to adjust its input area once the caller has supplied a
 * target id and chat type through the setters. In onResume it hides the input bar for a private
 * chat with target "10000". For a profile whose company id matches a fixed value, it installs its
 * own touch handler on the hold-to-talk button, replacing the view's current touch listener. That
 * handler asks for microphone permission, then starts recording on press, and sliding up past a
 * threshold toggles between cancel and continue. Recording stops on release or cancel.
 * setNotEnableEditTextInput hides the input bar on demand.
 */
package com.evlaro.android.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlaro.android.R;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongUtils;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;

public class MyConversationFragment extends ConversationFragment {
    /**
     * Both fields must be set before onResume, which calls equals on them. Any chat type other
     * than "private" is treated as a group.
     */
    String myTargetId;
    String myChatType;
    /**
     * Compared with the stored profile's company id in onResume to decide whether the custom voice
     * handler is installed.
     */
    private String testCompanyId = "4151aa19f88e421bb3e3ea377df9d61d";


    /**
     * Y position at press, the reference for measuring upward slides.
     */
    private float mLastTouchY;
    /**
     * True while the finger is slid up into the cancel state, so each state change is applied only
     * once.
     */
    private boolean mUpDirection;

    private View.OnTouchListener mOnVoiceBtnTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 70dp converted to pixels; at density 3 the threshold is 210px.
            float SLIDE_Y_DIS = 70 * v.getContext().getResources().getDisplayMetrics().density;
            String[] permission = new String[]{"android.permission.RECORD_AUDIO"};

            // Without microphone permission, a press shows the explanation, requests permission
            // with code 100 and consumes the event without recording.
            if (!PermissionCheckUtil.checkPermissions(v.getContext(), permission) && event.getAction() == MotionEvent.ACTION_DOWN) {
                AlertDialogUtil.newInstance().showPermissionDialog(getActivity(),"麦克风权限说明", "用于发送语音时使用");
            }
            if (!PermissionCheckUtil.checkPermissions(v.getContext(), permission) && event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(MyConversationFragment.this, permission, 100);
                return true;
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops any playing voice message before a new recording starts.
                    if (AudioPlayManager.getInstance().isPlaying()) {
                        AudioPlayManager.getInstance().stopPlay();
                    }

                    // If the phone is in use or either hardware check returns true, a toast is
                    // shown and the press is consumed without recording.
                    if (RongUtils.phoneIsInUse(v.getContext()) || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO) || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
                        Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    AudioRecordManager.getInstance().startRecord(v.getRootView(), myChatType.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, myTargetId);
                    mLastTouchY = event.getY();
                    mUpDirection = false;
                    ((TextView) v).setText(R.string.rc_voice_release_to_send);
                    ((TextView) v).setBackground(v.getContext().getResources().getDrawable(R.drawable.rc_ext_voice_touched_button));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // For example, with a press at y=800, moving to y=580 gives 220 > 210, so the
                    // recording switches to the cancel state.
                    if (mLastTouchY - event.getY() > SLIDE_Y_DIS && !mUpDirection) {
                        AudioRecordManager.getInstance().willCancelRecord();
                        mUpDirection = true;
                        ((TextView) v).setText(R.string.rc_voice_press_to_input);
                        ((TextView) v).setBackground(v.getContext().getResources().getDrawable(R.drawable.rc_ext_voice_idle_button));
                    } else if (event.getY() - mLastTouchY > -SLIDE_Y_DIS && mUpDirection) {
                        AudioRecordManager.getInstance().continueRecord();
                        mUpDirection = false;
                        ((TextView) v).setBackground(v.getContext().getResources().getDrawable(R.drawable.rc_ext_voice_touched_button));
                        ((TextView) v).setText(R.string.rc_voice_release_to_send);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Release and cancel both stop the recording and restore the idle button text
                    // and background.
                    AudioRecordManager.getInstance().stopRecord();
                    ((TextView) v).setText(R.string.rc_voice_press_to_input);
                    ((TextView) v).setBackground(v.getContext().getResources().getDrawable(R.drawable.rc_ext_voice_idle_button));
                }
                // In private chats, typing status with type "RC:VcMsg" is sent on every handled
                // touch event. Returning true consumes each event.
                Conversation.ConversationType conversationType = myChatType.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
                if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
                    RongIMClient.getInstance().sendTypingStatus(myChatType.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, myTargetId, "RC:VcMsg");
                }

                return true;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        View build_in_root_view = getView();

        View view = build_in_root_view.findViewById(R.id.cl_input);
        View voice = build_in_root_view.findViewById(R.id.press_to_speech_btn);

        // The input bar is hidden and disabled only for the private chat with target id "10000".
        if (view != null && view instanceof ConstraintLayout) {
            if (myTargetId.equals("10000") && myChatType.equals("private")) {
                ConstraintLayout baseView = (ConstraintLayout) view;
                baseView.setVisibility(View.GONE);
                baseView.setEnabled(false);
            }
        }

        //判断是否是公司测试号
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // The custom voice handler is installed only when a profile exists and its company id
        // matches testCompanyId.
        if (personaInfoBean!=null){
            String companyId=personaInfoBean.getCompanyId();
            if (testCompanyId.equals(companyId)){
                voice.setOnTouchListener(mOnVoiceBtnTouchListener);
            }

        }


    }

    public void setMyTargetId(String myTargetId) {
        this.myTargetId = myTargetId;
    }

    public void setMyChatType(String myChatType) {
        this.myChatType = myChatType;
    }

    /**
     * Does nothing if the view is not yet created or the input bar is missing or not a
     * ConstraintLayout.
     */
    public void setNotEnableEditTextInput() {
        View view = getView();
        if (view != null) {
            View editView = view.findViewById(R.id.cl_input);
            if (editView != null && editView instanceof ConstraintLayout) {
                ConstraintLayout baseView = (ConstraintLayout) editView;
                baseView.setVisibility(View.GONE);
                baseView.setEnabled(false);
            }
        }
    }
}
