/*
 * Shows the signed-in user's card with avatar, name, company, sex icon and a QR code, and saves a
 * snapshot of the card to the photo album. initData fills the profile views from UserDataUtil and
 * asks the presenter for the company logo, sending the company id plus token parameters. The QR
 * bitmap is only built in the getCompanyLogoSuccess callback, so the save button does nothing
 * until that callback has run. Saving goes through checkPermission, which captures the card layout
 * only after both storage permissions are granted.
 */
package com.evlaro.android.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.message.QrcodeBean;
import com.evlaro.android.databinding.ActivityMyCardBinding;
import com.evlaro.android.mvp.contract.MyCardContract;
import com.evlaro.android.mvp.presenter.MyCardPresenter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.Base64Utils;
import com.evlaro.android.utils.ImageSaveUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;

public class MyCardActivity extends BaseBindingActivity<ActivityMyCardBinding> implements MyCardContract.View {

    private MyCardPresenter myCardPresenter;
    /**
     * Stays null until the logo request succeeds; while null, the save button ignores taps.
     */
    private Bitmap bitmapQrcode;

    @Override
    public ActivityMyCardBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_my_card);
    }

    @Override
    public void initPresenter() {
        this.myCardPresenter = new MyCardPresenter(this);
    }

    @Override
    public void initView() {
        // Enables the drawing cache so getDrawingCache in the permission callback can return a
        // bitmap of the whole card, including the QR code and logo.
        mBinding.llCard.setDrawingCacheEnabled(true);
        mBinding.llCard.buildDrawingCache();
        mBinding.tvSave.setOnClickListener(v -> {
            if (bitmapQrcode != null) {
                checkPermission();
            }
        });
    }

    @Override
    public void initData() {
        initBaseMessage();
        getCompanyLogo();
    }

    private void initBaseMessage() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean == null) return;
        Glide.with(this).load(personaInfoBean.getPhoto()).into(mBinding.ivHead);
        mBinding.tvUserName.setText(personaInfoBean.getName());
        PersonaInfoBean.UserInfoDetailDTO userInfoDetailBean = personaInfoBean.getUserInfoDetail();
        // Returning here also skips the company name and the sex icon, so a profile without detail
        // shows only the avatar and name.
        if (userInfoDetailBean == null)
            return;
        Integer sex = userInfoDetailBean.getSex();
        if (personaInfoBean.getCompany() != null) {
            mBinding.tvCompany.setText(personaInfoBean.getCompany().getName());
        }
        // Sex 1 shows the male icon and 2 the female icon; null or any other value leaves ivSex as
        // the layout defines it.
        if (sex != null && sex == 1) {
            mBinding.ivSex.setVisibility(View.VISIBLE);
            mBinding.ivSex.setImageResource(R.mipmap.icon_sex_man);
        }
        if (sex != null && sex == 2) {
            mBinding.ivSex.setVisibility(View.VISIBLE);
            mBinding.ivSex.setImageResource(R.mipmap.icon_sex_woman);
        }
    }

    private void getCompanyLogo() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean == null) return;
        HashMap<String, String> params = new HashMap<>();
        // Starts empty so that a missing company falls into the TextUtils.isEmpty branch, which
        // shows a toast and sends no request, so no QR code is made.
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        params.put("companyId", companyId);
        HashMap<String, String> stringHashMap = TokenManager.addTokens(params);
        myCardPresenter.getCompanyLogo(stringHashMap);
    }
    @Override
    public void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean) {
        // The response's company is dereferenced without a check; a non-empty logo chooses the
        // branch that also shows the logo overlay.
        String logo = companyLogoBean.getCompany().getLogo();
        if (!TextUtils.isEmpty(logo)) {
            initQrcode(logo);
        } else {
            QrcodeBean qrcodeBean = new QrcodeBean();
            qrcodeBean.setType(2);
            qrcodeBean.setMobile(UserDataUtil.getPersonaInfoBean().getMobile());
            // Same payload as initQrcode: a QrcodeBean with type 2 and the user's mobile,
            // serialized by Gson, Base64-encoded, then drawn as a 200×200 image with no embedded
            // logo.
            bitmapQrcode = CodeUtils.createImage(Base64Utils.encoder(new Gson().toJson(qrcodeBean)), 200, 200, null);
            mBinding.ivQrcodeImage.setImageBitmap(bitmapQrcode);
        }
    }

    private void initQrcode(String companyLogo) {
        // Shows the container for the company logo, which Glide loads over the QR code below.
        mBinding.cvLogo.setVisibility(View.VISIBLE);
        QrcodeBean qrcodeBean = new QrcodeBean();
        qrcodeBean.setType(2);
        qrcodeBean.setMobile(UserDataUtil.getPersonaInfoBean().getMobile());
        bitmapQrcode = CodeUtils.createImage(Base64Utils.encoder(new Gson().toJson(qrcodeBean)), 200, 200, null);
        mBinding.ivQrcodeImage.setImageBitmap(bitmapQrcode);
        Glide.with(MyApplication.getContext()).load(companyLogo).into(mBinding.ivLogo);
    }

    private void checkPermission() {
        // The explanation dialog appears only if either storage permission is missing, but the
        // XXPermissions request runs in both cases.
        if(PermissionsUtil.lacksPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                || PermissionsUtil.lacksPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")){
            AlertDialogUtil.newInstance().showPermissionDialog(this,
                    getString(R.string.permission_storage),"用于保存我的二维码使用");
        }
        XXPermissions.with(this).permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant saves nothing; both permissions are needed.
                        if (!all) {
                            return;
                        }
                        Bitmap cardBitmap = mBinding.llCard.getDrawingCache();
                        // Writes the card snapshot as a JPEG at quality 80; the success toast
                        // appears only when saveAlbum returns non-null.
                        if (ImageSaveUtil.saveAlbum(MyCardActivity.this, cardBitmap,
                                Bitmap.CompressFormat.JPEG, 80, true) != null) {
                            ToastUtils.show("保存成功！");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // For a permanent denial, a guide dialog is shown for the denied
                        // permissions; otherwise only the explanation dialog opened earlier is
                        // dismissed.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(MyCardActivity.this,
                                    PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.storage, permissions);
                        } else {
                            AlertDialogUtil.dismissPermissionDialog(MyCardActivity.this);
                        }
                    }
                });
    }

    @Override
    public String returnTitle() {
        return "我的二维码";
    }

    /**
     * Request failures are ignored, so the QR code stays empty.
     */
    @Override
    public void failure() {

    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }
}
