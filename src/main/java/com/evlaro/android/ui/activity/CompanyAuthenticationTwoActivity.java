/*
 * Second step of company authentication: it collects the legal person's name, ID number, mobile
 * number, SMS code and a hand-held ID photo, merges them into the CompanyAuthenticationBean handed
 * over by the previous screen, and submits every field through AuthenticationNextPresenter. When
 * data is initialised it requests an Aliyun OSS token. A photo picked in the gallery is uploaded
 * with that token, and the resulting public URL becomes currentImage, which submission requires.
 * Requesting an SMS code validates the phone number first, and a successful send starts a resend
 * countdown. A successful submit posts an EventBus string event and closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.CompanyAuthenticationBean;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationTwoBinding;
import com.evlaro.android.mvp.contract.AuthenticationNextContract;
import com.evlaro.android.mvp.presenter.AuthenticationNextPresenter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TimeUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 企业认证下一页
 */
public class CompanyAuthenticationTwoActivity extends BaseBindingActivity<ActivityCompanyAuthenticationTwoBinding> implements AuthenticationNextContract.View {
    /**
     * Used only as the log tag for upload progress lines.
     */
    private static final String TAG = "CompanyAuthentication" ;
    private AuthenticationNextPresenter authenticationNextPresenter;
    /**
     * Filled by the previous step under the extra key "companyAuthenticationBean"; this screen
     * adds the legal-person fields and reads the company fields back from it when submitting.
     */
    private CompanyAuthenticationBean companyAuthenticationBean;
    /**
     * Public URL of the uploaded hand-held ID photo. It stays null until an upload succeeds,
     * commitMessage refuses to submit while it is empty, and each later successful upload replaces
     * it.
     */
    private String currentImage;
    /**
     * Null until getAliTokenSuccess runs; uploadOssImage shows a toast and returns while it is
     * null.
     */
    private AliTokenBean ossTokenBean;

    @Override
    public ActivityCompanyAuthenticationTwoBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_company_authentication_two);
    }

    @Override
    public void initPresenter() {
        authenticationNextPresenter = new AuthenticationNextPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvCommit.setOnClickListener(view -> commitMessage()); //提交认证
        mBinding.ivImage.setOnClickListener(view -> selectImage()); //选择手持身份证图片
        mBinding.tvSmsCode.setOnClickListener(view -> getSmsCode()); //获取验证码
    }

    @Override
    public void initData() {
        // The intent must carry extras containing the serialized bean; getExtras() is dereferenced
        // directly.
        companyAuthenticationBean = (CompanyAuthenticationBean) this.getIntent().getExtras().getSerializable("companyAuthenticationBean");
        // Image uploads depend on the token this request delivers through getAliTokenSuccess.
        getOSSToken();
    }

    //请求token
    private void getOSSToken() {
        HashMap<String, String> map = new HashMap<>();
        // The map stays empty because the token request sends no other parameters; only the map
        // returned by TokenManager.addTokens goes to the presenter.
        HashMap<String, String> tokenMap = (HashMap<String, String>) TokenManager.addTokens(map);
        authenticationNextPresenter.getAliToken(tokenMap);
    }

    //获取验证码
    private void getSmsCode() {
        // The trimmed number must be non-empty and must pass RegexUtils.isPhoneNumber before a
        // request is sent; otherwise only a toast is shown.
        if (TextUtils.isEmpty(mBinding.etPersonMobile.getText().toString().trim())) {
            ToastUtils.show("手机号不能为空!");
            return;
        }
        if (!RegexUtils.isPhoneNumber(mBinding.etPersonMobile.getText().toString().trim())) {
            ToastUtils.show("手机号码格式不正确!");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mBinding.etPersonMobile.getText().toString().trim());
        HashMap<String, String> tokenMap = (HashMap<String, String>) TokenManager.addTokens(map);
        authenticationNextPresenter.getSMSCode(tokenMap);
    }


    /**
     * Checks run in field order, and the first failure shows its toast and returns, so with both
     * the name and the code empty only the name message appears. The text fields are not trimmed
     * here.
     */
    private void commitMessage() {
        if (TextUtils.isEmpty(mBinding.etPersonName.getText().toString())) {
            ToastUtils.show("法人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etCardNumber.getText().toString())) {
            ToastUtils.show("法人身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etPersonMobile.getText().toString())) {
            ToastUtils.show("法人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etSmsCode.getText().toString())) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(currentImage)) {
            ToastUtils.show("上传手持身份证不能为空");
            return;
        }
        // The bean is updated first because the request map below reads every value back from the
        // bean, including the company fields from the previous step.
        companyAuthenticationBean.setLegalPersonName(mBinding.etPersonName.getText().toString());
        companyAuthenticationBean.setLegalPersonIdCard(mBinding.etCardNumber.getText().toString());
        companyAuthenticationBean.setLegalPersonMobile(mBinding.etPersonMobile.getText().toString());
        companyAuthenticationBean.setVerifyCode(mBinding.etSmsCode.getText().toString());
        companyAuthenticationBean.setLegalPersonIdCardPic(currentImage);

        // Without stored personal info, handlerId is sent as an empty string.
        String userId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";


        HashMap<String, String> map = new HashMap<>();
        map.put("handlerId", userId);// 用户id
        map.put("companyId", companyAuthenticationBean.getCompanyId());// 企业id
        map.put("companyName", companyAuthenticationBean.getCompanyName());// 企业名称
        map.put("enterpriseCode", companyAuthenticationBean.getCompanyCode());// 企业信用代码
        map.put("businessLicensePic", companyAuthenticationBean.getCompanyLicensePic());// 企业营业执照
        map.put("corporationName", companyAuthenticationBean.getLegalPersonName());// 企业法人姓名
        map.put("corporationIdcard", companyAuthenticationBean.getLegalPersonIdCard());// 企业法人身份证
        map.put("corporationMobile", companyAuthenticationBean.getLegalPersonMobile());// 企业法人手机号
        map.put("corporationHoldIdcardPic", companyAuthenticationBean.getLegalPersonIdCardPic());// 企业法人手持身份证
        map.put("verifyCode", companyAuthenticationBean.getVerifyCode());// 验证码
        map.put("address", companyAuthenticationBean.getCompanyAddress());// 地址
        HashMap<String, String> tokenMap = (HashMap<String, String>) TokenManager.addTokens(map);
        authenticationNextPresenter.commitMessage(tokenMap);
    }

    //选择手持身份证图片
    private void selectImage() {
        // Opens the gallery for exactly one image, with camera capture and compression enabled;
        // the choice comes back through onActivityResult under request code 709.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine()) //加载图片的方式
                .maxSelectNum(1) //最大选择数量
                .imageSpanCount(3) //每行显示个数
                .selectionMode(PictureConfig.SINGLE) //单选模式
                .previewImage(true) //可预览图片
                .isCamera(true) //显示拍照按钮
                .compress(true) //压缩图片
                .isGif(true) //显示Gif格式图片
                .previewEggs(true)
                .forResult(709);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, null data and other request codes are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 709) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Exactly one item is accepted, which matches maxSelectNum(1).
                if (selectList != null && selectList.size() == 1) {
                    // 依次使用压缩路径、原路径、AndroidQ路径中存在的一个
                    String path = selectList.get(0).getCompressPath();
                    if (!AppUtils.isPathExists(path)) {
                        path = selectList.get(0).getPath();
                        if (!AppUtils.isPathExists(path)) {
                            path = selectList.get(0).getAndroidQToPath();
                        }
                    }
                    // 上传图片到阿里云
                    uploadOssImage(path);
                }
            }
        }
    }


    /**
     * Uploads to the bucket named by the token under the object key "qiniu/company_certification"
     * plus the current milliseconds; for example, millis 1234 gives
     * "qiniu/company_certification1234".
     */
    private void uploadOssImage(String mPath) {
        if (ossTokenBean == null) {
            ToastUtils.show("获取阿里云Token失败");
            return;
        }
        // The progress dialog shown here is dismissed in both the success and error callbacks.
        NetworkProgressUtil.showProgress(this);
        String key = "company_certification" + System.currentTimeMillis();
        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), "qiniu" + "/" + key, mPath, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    runOnUiThread(() -> {
                        // The public URL is the token prefix, "/qiniu/" and the key; a prefix P
                        // gives "P/qiniu/company_certification1234". That value is submitted as
                        // corporationHoldIdcardPic and is also shown in the image view.
                        currentImage = ossTokenBean.getPrefix() + "/" + "qiniu" + "/" + key;
                        NetworkProgressUtil.dismissProgress();
                        Glide.with(CompanyAuthenticationTwoActivity.this).load(currentImage).into(mBinding.ivImage);
                        LogUtils.e("uploadOssImage", "uploadImage 上传成功: ");
                        ToastUtils.show("图片上传成功!");
                    });
                });
            }

            @Override
            public void error(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload leaves currentImage unchanged, so an earlier successful upload
                // still counts for submission.
                ToastUtils.show("图片上传失败!");
                NetworkProgressUtil.dismissProgress();
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e(TAG, "updateProgress: =====currentSize:" + currentSize + "totalSize:" + totalSize);
            }
        });

    }
    /**
     * Presenter failures cause no UI change on this screen.
     */
    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "企业认证";
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        // The token is stored for uploadOssImage and also initialises the OSS client that
        // asyncPutObjectFromLocation uses.
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }

    @Override
    public void commitMessageSuccess() {
        ToastUtils.show("企业认证申请成功,请静待审核结果");
        // Subscribers receive the plain string "AUTHENTICATION_SUCCESS" before this screen
        // finishes.
        EventBus.getDefault().post("AUTHENTICATION_SUCCESS");
        finish();
    }

    @Override
    public void getSMSCodeSuccess() {
        countDown();
    }
    //短信验证码
    public void countDown(){
        ToastUtils.show("短信已发送，请注意查看");
        // Each successful send creates a new TimeUtil that drives a countdown on the code button,
        // labelled "重新获取".
        TimeUtil timeUtil = new TimeUtil(mBinding.tvSmsCode, "重新获取");
        timeUtil.RunTimer();
    }

}
