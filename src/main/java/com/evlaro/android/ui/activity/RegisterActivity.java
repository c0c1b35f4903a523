/*
 * Drives the phone-number registration screen: text watchers copy each trimmed input into a field
 * and enable the register button only when phone, SMS code and both passwords are filled. Tapping
 * the message-code button validates the phone and asks the presenter for a picture code;
 * getPictureSuccess shows it in a dialog, whose confirm button sends the typed answer and image
 * key to request an SMS code, and getSMSCodeSuccess then starts a countdown on that button.
 * Tapping register runs local checks, may first show an agreement dialog, then register2 submits
 * the form and registerSuccess closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.RegisterBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.databinding.ActivityRegisterBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.RegisterContract;
import com.evlaro.android.mvp.presenter.RegisterPresenter;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.widget.CustomDialog;

import java.util.HashMap;

public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> implements RegisterContract.View {
    /**
     * Image view inside the current picture-code dialog, kept so getPictureSuccess can swap in a
     * refreshed image without rebuilding the dialog; it stays null until the dialog is first
     * built.
     */
    private ImageView ivPictureCode;
    /**
     * Latest picture-code response; getSMSCode sends its image key with the typed answer, so after
     * a refresh the answer is checked against the newest image.
     */
    private PictureCodeBean pictureCodeBean;
    private RegisterPresenter registerPresenter;
    /**
     * Built anew by showPictureCode whenever no picture-code dialog is showing; getPictureSuccess
     * checks it to decide between refreshing and building.
     */
    private CustomDialog dialogPictureCode;

    /**
     * Trimmed input values, rewritten by the text watchers on every keystroke; changeButtonStatus,
     * register and register2 read these fields rather than the views. pictureCode differs: it is
     * set only when the dialog's confirm button is tapped.
     */
    private String smsCode;
    private String pictureCode;
    private String phoneNumber;
    private String password;
    private String passwordAgain;

    /**
     * Launches the screen from any context; no extras are passed, so all state starts empty.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public ActivityRegisterBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_register);
    }

    @Override
    public String returnTitle() {
        return "注册";
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {
        registerPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initData() {
    }

    /**
     * All behaviour is wired here as listeners; nothing runs until the user types or taps, apart
     * from the delayed focus request at the end.
     */
    @Override
    public void initView() {
        ((ActivityRegisterBinding) mBinding).tvPrivacyPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("TAG", "privacy_policy");
            startActivity(intent);
        });
        ((ActivityRegisterBinding) mBinding).tvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("TAG", "user_agreement");
            startActivity(intent);
        });
        ((ActivityRegisterBinding) mBinding).tvMessageCode.setOnClickListener(v -> getPictureCode());
        ((ActivityRegisterBinding) mBinding).tvRegister.setOnClickListener(v -> register());
        ((ActivityRegisterBinding) mBinding).tvLoginPassword.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        ((ActivityRegisterBinding) mBinding).etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field holds the trimmed text while the clear icon follows the raw text, so
                // typing two spaces shows the icon but leaves phoneNumber empty and the register
                // button disabled.
                phoneNumber = s.toString().trim();
                changeButtonStatus();
                if (phoneNumber != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        ((ActivityRegisterBinding) mBinding).ivCancel.setVisibility(View.INVISIBLE);
                    } else {
                        ((ActivityRegisterBinding) mBinding).ivCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ((ActivityRegisterBinding) mBinding).ivCancel.setOnClickListener(v -> {
            ((ActivityRegisterBinding) mBinding).etPhoneNumber.setText("");
            ((ActivityRegisterBinding) mBinding).etPhoneNumber.requestFocus();
        });
        ((ActivityRegisterBinding) mBinding).etPassword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString().trim();
                changeButtonStatus();
                if (password != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        ((ActivityRegisterBinding) mBinding).cbPassword.setVisibility(View.INVISIBLE);
                    } else {
                        ((ActivityRegisterBinding) mBinding).cbPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ((ActivityRegisterBinding) mBinding).etAgainPassword.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordAgain = s.toString().trim();
                changeButtonStatus();
                if (passwordAgain != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        ((ActivityRegisterBinding) mBinding).cbAgainPassword.setVisibility(View.INVISIBLE);
                    } else {
                        ((ActivityRegisterBinding) mBinding).cbAgainPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ((ActivityRegisterBinding) mBinding).etSmsCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The SMS code has no clear or visibility icon, so only the field and the button
                // state are updated.
                smsCode = s.toString().trim();
                changeButtonStatus();
            }
        });
        ((ActivityRegisterBinding) mBinding).etPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> ((ActivityRegisterBinding) mBinding).llPhoneNumber.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10)));
        ((ActivityRegisterBinding) mBinding).etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            ((ActivityRegisterBinding) mBinding).llPasswordOne.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
            // The password eye icon is shown only while the field has focus and holds text, so
            // leaving the field always hides it.
            if (hasFocus) {
                if (!TextUtils.isEmpty(((ActivityRegisterBinding) mBinding).etPassword.getText().toString())) {
                    ((ActivityRegisterBinding) mBinding).cbPassword.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityRegisterBinding) mBinding).cbPassword.setVisibility(View.INVISIBLE);
                }
            } else {
                ((ActivityRegisterBinding) mBinding).cbPassword.setVisibility(View.INVISIBLE);
            }
        });
        ((ActivityRegisterBinding) mBinding).etAgainPassword.setOnFocusChangeListener((v, hasFocus) -> {
            ((ActivityRegisterBinding) mBinding).llPasswordTwo.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10));
            if (hasFocus) {
                if (!TextUtils.isEmpty(((ActivityRegisterBinding) mBinding).etAgainPassword.getText().toString())) {
                    ((ActivityRegisterBinding) mBinding).cbAgainPassword.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityRegisterBinding) mBinding).cbAgainPassword.setVisibility(View.INVISIBLE);
                }
            } else {
                ((ActivityRegisterBinding) mBinding).cbAgainPassword.setVisibility(View.INVISIBLE);
            }
        });
        ((ActivityRegisterBinding) mBinding).etSmsCode.setOnFocusChangeListener((v, hasFocus) -> ((ActivityRegisterBinding) mBinding).llSms.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.shape_f5f5f5_10)));
        ((ActivityRegisterBinding) mBinding).cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the input type toggles between plain and masked display of the same
                // text.
                if (isChecked) {
                    ((ActivityRegisterBinding) mBinding).etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//## 显示密码
                } else {
                    ((ActivityRegisterBinding) mBinding).etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//## 隐藏密码
                }
                // After the input type changes, the cursor is moved back to the end so further
                // typing appends; the empty check avoids setting a selection on no text.
                if (!TextUtils.isEmpty(((ActivityRegisterBinding) mBinding).etPassword.getText())) {
                    ((ActivityRegisterBinding) mBinding).etPassword.setSelection(((ActivityRegisterBinding) mBinding).etPassword.getText().length());
                }
            }
        });
        ((ActivityRegisterBinding) mBinding).cbAgainPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((ActivityRegisterBinding) mBinding).etAgainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//## 显示密码
                } else {
                    ((ActivityRegisterBinding) mBinding).etAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//## 隐藏密码
                }
                if (!TextUtils.isEmpty(((ActivityRegisterBinding) mBinding).etAgainPassword.getText())) {
                    ((ActivityRegisterBinding) mBinding).etAgainPassword.setSelection(((ActivityRegisterBinding) mBinding).etAgainPassword.getText().length());
                }
            }
        });
        ((ActivityRegisterBinding) mBinding).tvAgree.setOnClickListener(v -> ((ActivityRegisterBinding) mBinding).checkbox.setChecked(!((ActivityRegisterBinding) mBinding).checkbox.isChecked()));
        // Focus and the soft keyboard are requested 300 ms later rather than at once, so the call
        // runs after the layout set up here is on screen; the null check covers a missing input
        // service.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ActivityRegisterBinding) mBinding).etPhoneNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(((ActivityRegisterBinding) mBinding).etPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 300);
    }

    //获取图形验证码
    public void getPictureCode() {
        // Reads the view directly instead of the phoneNumber field; the picture-code request
        // itself carries only the token map, so the phone check here is purely local.
        String phoneNumber = ((ActivityRegisterBinding) mBinding).etPhoneNumber.getText().toString().trim();
        //检查手机号码
        if (TextUtils.isEmpty(phoneNumber) || !RegexUtils.isMobilePhoneNumber(phoneNumber)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> resultMap = TokenManager.addTokens(hashMap);
        registerPresenter.getPictureCode(resultMap);
    }

    @Override
    public void getPictureSuccess(PictureCodeBean bean) {
        this.pictureCodeBean = bean;
        // The server returns the image as Base64 text; it is decoded to bytes and then to a
        // bitmap.
        byte[] decode = Base64.decode(bean.getImageBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // A showing dialog means the user tapped the image to refresh it, so only the picture
        // changes and the typed answer is kept; otherwise a new dialog is built.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) {
            ivPictureCode.setImageBitmap(bitmap);
        } else {
            showPictureCode(bitmap);
        }
    }

    //图形验证码弹窗
    public void showPictureCode(Bitmap bitmap) {
        // Guards against stacking a second dialog if this is called while one is open.
        if (dialogPictureCode != null && dialogPictureCode.isShowing()) return;
        // Tapping outside or pressing back dismisses the dialog without requesting an SMS code.
        dialogPictureCode = new CustomDialog.Builder(this).style(R.style.Dialog).heightDimenRes(R.dimen.dp270).widthDimenRes(R.dimen.dp300).cancelTouchout(true).cancelAble(true).view(R.layout.dialog_picture_code).build();
        EditText etPictureCode = dialogPictureCode.getContentView().findViewById(R.id.et_picture_code);
        ivPictureCode = dialogPictureCode.getContentView().findViewById(R.id.iv_picture_code);
        TextView tvCancel = dialogPictureCode.getContentView().findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogPictureCode.getContentView().findViewById(R.id.tv_confirm);
        LinearLayout llPictureCode = dialogPictureCode.getContentView().findViewById(R.id.ll_picture_code);
        ivPictureCode.setImageBitmap(bitmap);
        dialogPictureCode.show();
        // Tapping the image repeats the picture-code request, whose response comes back through
        // getPictureSuccess and updates this same view.
        ivPictureCode.setOnClickListener(v -> getPictureCode());
        etPictureCode.setOnFocusChangeListener((v, hasFocus) -> llPictureCode.setBackground(getResources().getDrawable(hasFocus ? R.drawable.shape_blue_line_w2 : R.drawable.bg_verify_login_edit)));
        // The dialog closes before the answer is sent, so an empty answer only produces the toast
        // in getSMSCode and the user must tap the message-code button again.
        tvConfirm.setOnClickListener(v -> {
            dialogPictureCode.dismiss();
            pictureCode = etPictureCode.getText().toString();
            getSMSCode();
        });
        tvCancel.setOnClickListener(v -> dialogPictureCode.dismiss());
    }

    //获取短信验证码
    public void getSMSCode() {
        // pictureCode is not trimmed, so an answer of spaces passes this check and is sent as
        // typed.
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.show("请输入图形验证码");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phoneNumber);
        // The image key is omitted only if no picture-code response has arrived yet.
        if (pictureCodeBean != null) hashMap.put("imageKey", pictureCodeBean.getImageKey());
        hashMap.put("imageVerifiCode", pictureCode);
        hashMap.put("type", String.valueOf(1));//1为注册
        HashMap<String, String> resultMap = TokenManager.addTokens(hashMap);
        registerPresenter.getSMSCode(resultMap);
    }

    private void register() {
        // Checks run in order phone, password rule, password match, agreement; the first failure
        // shows its toast and stops, so only one message appears per tap.
        if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        if (!RegexUtils.checkPassword(password)) {
            ToastUtils.show(getString(R.string.alert_password));
            return;
        }
        // Because password must equal passwordAgain to get past this line, register2 can send
        // either one.
        if (!password.equals(passwordAgain)) {
            ToastUtils.show(getString(R.string.alert_password_again));
            return;
        }
        // When the agreement box is unchecked, registration is deferred to the dialog's agree
        // button, which checks the box, so a later tap on register goes straight to register2.
        if (!((ActivityRegisterBinding) mBinding).checkbox.isChecked()) {
            showAgreeDialogAgain(new LoginActivity.OnAgreeListener() {
                @Override
                public void onAgree() {
                    register2();
                }
            });
            KeyBoardUtils.closeKeybord(((ActivityRegisterBinding) mBinding).etPhoneNumber, RegisterActivity.this);
            return;
        }
        register2();
    }

    //注册
    private void register2() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phoneNumber);
        // The password is sent encoded by CommonUtil.getBase64Password, never as typed.
        hashMap.put("password", CommonUtil.getBase64Password(passwordAgain, 4));
        hashMap.put("code", smsCode);
        hashMap.put("registrationId", phoneNumber);
        hashMap.put("type", String.valueOf(1));//1为注册
        HashMap<String, String> resultMap = TokenManager.addTokens(hashMap);
        registerPresenter.register(resultMap);
    }

    //获取短信验证码成功
    @Override
    public void getSMSCodeSuccess(SMSCodeBean bean) {
        // The countdown starts only after the server confirms the SMS was sent; a failed request
        // leaves the button as it was.
        countDown();
    }

    //注册成功
    @Override
    public void registerSuccess(RegisterBean bean) {
        ToastUtils.show("注册成功，请使用新账号登录");
        // Closing the screen returns to whatever launched it; no login is performed here.
        finish();
    }

    //页面数据不完整，注册按钮不可点击
    public void changeButtonStatus() {
        // The agreement checkbox and picture code are not part of this check, so the button can be
        // enabled while the box is unchecked; register handles that case.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
            ((ActivityRegisterBinding) mBinding).tvRegister.setBackgroundResource(R.drawable.shape_bt_unable_10);
            ((ActivityRegisterBinding) mBinding).tvRegister.setEnabled(false);
        } else {
            ((ActivityRegisterBinding) mBinding).tvRegister.setBackgroundResource(R.drawable.shape_bt_able_10);
            ((ActivityRegisterBinding) mBinding).tvRegister.setEnabled(true);
        }
    }

    //开启计时任务
    public void countDown() {
        ToastUtils.show("短信已发送，请注意查看");
        // The timer takes over tvMessageCode, with the given label as its text once the countdown
        // ends.
        TimeUtil timeUtil = new TimeUtil(((ActivityRegisterBinding) mBinding).tvMessageCode, "重新获取");
        timeUtil.RunTimer();
    }

    @Override
    public void failure() {
    }

    public void showAgreeDialogAgain(LoginActivity.OnAgreeListener listener) {
        // The dialog is local and rebuilt on every call, sliding in from the bottom; tapping
        // outside or back dismisses it without calling the listener.
        Dialog dialogPhoto = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_page_login_alert, null);
        dialogPhoto.setContentView(linearLayout);
        Window dialogWindow = dialogPhoto.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogPhoto.setCanceledOnTouchOutside(true);
        dialogPhoto.setCancelable(true);
        dialogPhoto.show();

        TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
        TextView tvContent = linearLayout.findViewById(R.id.tv_content);
        String message = this.getString(R.string.user_privacy_desc2);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(message);
        //第一个书名号处设为蓝色，点击打开用户协议
        int start = message.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("TAG", "user_agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, start, start + 6, 0);
        //最后一个书名号处设为蓝色，点击打开隐私政策
        int start2 = message.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("TAG", "privacy_policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1887fb"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, start2, start2 + 6, 0);

        tvTitle.setText("用户协议与隐私政策");
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
        // handlers; without it the links would only be coloured.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//设置事件
        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

        TextView tvDisagree = linearLayout.findViewById(R.id.tv_left);
        TextView tvAgree = linearLayout.findViewById(R.id.tv_right);
        // Disagreeing only closes the dialog, so registration is not sent and the checkbox stays
        // unchecked.
        tvDisagree.setOnClickListener(v -> {
            dialogPhoto.dismiss();
        });
        // The checkbox is set before dismissing and the listener runs last, so register2 sees a
        // state that later taps will also see.
        tvAgree.setOnClickListener(v -> {
            ((ActivityRegisterBinding) mBinding).checkbox.setChecked(true);
            dialogPhoto.dismiss();
            listener.onAgree();
        });
    }
}
