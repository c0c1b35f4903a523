/*
 * Collects the first page of company certification data: address, company code and a business
 * licence image. On start it registers for EventBus events, reads companyId and companyName from
 * the intent, and asks the presenter for the certification record and an OSS upload token. Picking
 * a gallery image uploads it to OSS and stores its URL in currentImage. Commit checks all three
 * inputs and passes them as a serializable CompanyAuthenticationBean to
 * CompanyAuthenticationTwoActivity. This screen stays open until an "AUTHENTICATION_SUCCESS"
 * string event closes it.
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.CompanyAuthenticationBean;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationOneBinding;
import com.evlaro.android.mvp.contract.AuthenticationContract;
import com.evlaro.android.mvp.presenter.AuthenticationPresenter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class CompanyAuthenticationOneActivity extends BaseBindingActivity<ActivityCompanyAuthenticationOneBinding> implements AuthenticationContract.View {
    private static final String TAG = "CompanyAuthentication";
    /**
     * Remote URL of the uploaded licence; it stays null until an upload succeeds, and commit
     * refuses to continue without it.
     */
    private String currentImage;
    private AuthenticationPresenter authenticationPresenter;
    /**
     * Read from the intent; companyId can be replaced by the stored company id in
     * getAuthenticationInfo.
     */
    private String companyId, companyName;
    /**
     * Set by getAliTokenSuccess; until it arrives, uploads are refused with a toast.
     */
    private AliTokenBean ossTokenBean;

    @Override
    public ActivityCompanyAuthenticationOneBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_company_authentication_one);
    }

    @Override
    public void initPresenter() {
        authenticationPresenter = new AuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvCommit.setOnClickListener(v -> commitMessage());
        mBinding.ivImage.setOnClickListener(v -> selectImage());
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the success event from a later step
        // can close this screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        companyId = intent.getStringExtra("companyId");
        companyName = intent.getStringExtra("companyName");
        mBinding.tvCompanyName.setText(companyName);
        getAuthenticationInfo();
        getOSSToken();
    }

    private void getAuthenticationInfo() {
        // The stored company id is used only when the intent gave none and the stored message has
        // a company; otherwise the request goes out with the intent value as it is.
        if (TextUtils.isEmpty(companyId) && UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null)
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        HashMap<String, String> params1 = TokenManager.addTokens(params);
        authenticationPresenter.getCompanyCertificateInfo(params1);
    }

    private void getOSSToken() {
        HashMap<String, String> params = new HashMap<>();
        // The token request carries only the auth tokens.
        HashMap<String, String> params1 = TokenManager.addTokens(params);
        authenticationPresenter.getAliToken(params1);
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        // Keeping the bean lets uploadOssImage read the bucket name and URL prefix; the OSS client
        // helper is set up from the same token.
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }

    @Override
    public void getCompanyCertificateInfoSuccess(AuthenticationBean authenticationBean) {
        if (authenticationBean != null) {
            // Only the displayed name is refreshed; the companyName field keeps the intent value,
            // and that value is what commit sends.
            mBinding.tvCompanyName.setText(authenticationBean.getCompanyName());
        }
    }


    private void commitMessage() {
        CompanyAuthenticationBean companyAuthenticationBean = new CompanyAuthenticationBean();
        String address = mBinding.etCompanyAddress.getText().toString();
        // Checks run in the order address, code, image; the first failure shows its toast and
        // stops, and the bean is filled only after all three pass.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("公司地址不能为空");
            return;
        }
        String code = mBinding.etCompanyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("企业代码为空");
            return;
        }
        if (TextUtils.isEmpty(currentImage)) {
            ToastUtils.show("企业工商营业执照不能为空");
            return;
        }

        companyAuthenticationBean.setCompanyId(companyId);
        companyAuthenticationBean.setCompanyName(companyName);
        companyAuthenticationBean.setCompanyAddress(address);
        companyAuthenticationBean.setCompanyCode(code);
        companyAuthenticationBean.setCompanyLicensePic(currentImage);
        // This screen is not finished here; it stays behind step two until the success event
        // closes it.
        Intent intent = new Intent(this, CompanyAuthenticationTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyAuthenticationBean", companyAuthenticationBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void selectImage() {
        // Single-image gallery pick with camera and compression on; request code 709 must match
        // the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .isGif(true)
                .previewEggs(true)
                .forResult(709);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList;
                if (requestCode == 709) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Exactly one selected item is required; any other count is ignored.
                    if (selectList != null && selectList.size() == 1) {
                        // The path falls back in order: compressed file, then original path, then
                        // the Android Q copy path, each tried only if the one before does not
                        // exist; the last is used without a check.
                        String cutPath = selectList.get(0).getCompressPath();
                        if (!AppUtils.isPathExists(cutPath)) {
                            cutPath = selectList.get(0).getPath();
                            if (!AppUtils.isPathExists(cutPath)) {
                                cutPath = selectList.get(0).getAndroidQToPath();
                            }
                        }
                        String finalCutPath = cutPath;
                        uploadOssImage(finalCutPath);
                    }
                }
            }
        }
    }

    /**
     * 上传图片到阿里云OSS
     */
    private void uploadOssImage(String finalCutPath) {
        if (ossTokenBean == null) {
            ToastUtils.show("获取阿里云Token失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        // The millisecond suffix gives each upload its own object key: "company_certification"
        // followed by the current time, stored under the "qiniu/" folder.
        String fileName = "company_certification" + System.currentTimeMillis();
        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), "qiniu/" + fileName, finalCutPath, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest putObjectRequest, PutObjectResult result) {
                //数据处理必须在主线程更新
                (CompanyAuthenticationOneActivity.this).runOnUiThread(() -> runOnUiThread(() -> {
                    // The stored URL is the token's prefix plus the same key used for the upload,
                    // so it points to the object just written.
                    currentImage = ossTokenBean.getPrefix() + "/qiniu/" + fileName;
                    NetworkProgressUtil.dismissProgress();
                    Glide.with(CompanyAuthenticationOneActivity.this).load(currentImage).into(mBinding.ivImage);
                    LogUtils.e("uploadOssImage", "uploadImage 上传成功: ");
                    ToastUtils.show("图片上传成功!");

                }));

            }

            //上传失败
            @Override
            public void error(PutObjectRequest putObjectRequest, ClientException e, ServiceException serviceException) {
                // A failure leaves any earlier currentImage in place, so a previous successful
                // upload still counts for commit.
                ToastUtils.show("图片上传失败!");
                NetworkProgressUtil.dismissProgress();
            }

            @Override
            public void updateProgress(PutObjectRequest putObjectRequest, long l, long l1) {
                // Logs the bytes sent so far and the total only; nothing in the UI shows this
                // progress.
                Log.e(TAG, "updateProgress: =====currentSize:" + l + "totalSize:" + l1);

            }
        });
    }

    /**
     * Delivered on the main thread, so finish can be called directly; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(String s) {
        if (s.equals("AUTHENTICATION_SUCCESS")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void failure() {
    }

    @Override
    public String returnTitle() {
        return "企业认证";
    }
}
