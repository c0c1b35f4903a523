/*
 * Shows and edits a company's organization settings: logo, name, two on/off switches, member list
 * counts, authentication entry and the organization tree display level. initData reads intent
 * extras and runs permissionControl, which reads a stored permission list and sets flags and row
 * visibility. It then asks the presenter for the logo, the settings and an OSS upload token. The
 * presenter answers through the contract's success callbacks, which fill the views and fields that
 * the click handlers read. A picked logo is uploaded to OSS first, and its URL then goes into the
 * same company edit request that the name dialog uses. The permission flags and
 * mAuthenticationStatues decide what each click is allowed to do.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.CompanySettingBeans;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.OfficeEditBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.databinding.ActivityOrganizationManagerBinding;
import com.evlaro.android.mvp.contract.OrganizationManageContract;
import com.evlaro.android.mvp.presenter.OrganizationManagePresenter;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrganizationManagerActivity extends BaseBindingActivity<ActivityOrganizationManagerBinding>
        implements OrganizationManageContract.View {
    private static final String TAG = "OrganizationManager";

    /**
     * Read from the "logoId" intent extra and passed as the first argument of every
     * OfficeEditBean.CompanyBean, for both logo and name edits.
     */
    private String logoId;

    /**
     * Stays 0 until getCompanyLogoSuccess copies corporationStatus into it. The click handlers
     * compare it against 0, 1 and 2 to choose what logo, name and authentication taps do.
     */
    private int mAuthenticationStatues;

    /**
     * Comes only from the intent extra and is used only for the member count label.
     */
    private CompanyMessageBean companyMessageBean;

    private OrganizationManagePresenter organizationManagePresenter;

    /**
     * Null until getAliTokenSuccess runs; uploadOssImage refuses to upload while it is null.
     */
    private AliTokenBean ossTokenBean;

    /**
     * Full URL of the last uploaded logo: the token's prefix, then "/qiniu/", then the generated
     * object name.
     */
    private String currentImage;

    /**
     * Company name from the logo response; uploadOssImage compares the shown name against it to
     * decide whether to send a name.
     */
    private String oldCompanyName;

    private CustomDialog dialogName;

    /**
     * Holds the last edit request so that editCompanyInfoSuccess can show the name that was sent.
     */
    private OfficeEditBean inputOfficeEditBean;

    /**
     * Null until getCompanySettingSuccess runs. It supplies the level options for the tree level
     * dialog and is handed to UnRegisterMemberActivity.
     */
    private CompanySettingBeans.CompanySettingBean companySetting;

    private boolean setLogoPermission;//是否拥有设置公司logo的权限

    private boolean editCompanyPermission;//是否拥有修改公司信息的权限

    /**
     * Current org display level. It is set from the settings response and overwritten by the
     * dialog choice before setTreeLevel sends it.
     */
    private int treeLevel;

    /**
     * This flag and containChild are only set in permissionControl, and they decide which switch
     * rows changeStatusByPermission shows.
     */
    private boolean inviteMember;

    private boolean containChild;

    private boolean setTreeLevelPermission;

    @Override
    public ActivityOrganizationManagerBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_manager);
    }

    @Override
    public void initPresenter() {
        organizationManagePresenter = new OrganizationManagePresenter(this);
    }

    @Override
    public void initView() {
        // A logo tap opens the album only with the logo permission and status 2. Without the
        // permission at status 2 it shows a toast, and at any other status it does nothing.
        mBinding.ivLogo.setOnClickListener(view -> {
            if (setLogoPermission && mAuthenticationStatues == 2) {
                openAlbum();
            } else if (!setLogoPermission && mAuthenticationStatues == 2) {
                ToastUtils.show("企业LOGO不可修改");
            }
        });

        mBinding.tvCompanyName.setOnClickListener(view -> {
            // Renaming is refused when the edit permission is missing or the status is 2, so even
            // permitted users cannot rename at status 2.
            if (!editCompanyPermission || mAuthenticationStatues == 2) {
                ToastUtils.show("企业名称不可修改");
                return;
            }
            showEditNameDialog(mBinding.tvCompanyName.getText().toString(), "请输入公司名称");
        });

        // The selection is flipped first and the new state is then sent. Selected sends 0 and
        // unselected sends 1, the same mapping getCompanySettingSuccess uses when reading, e.g.
        // going from unselected to selected sends value 0.
        mBinding.ibAllowInvite.setOnClickListener(view -> {
            if (mBinding.ibAllowInvite.isSelected()) {
                mBinding.ibAllowInvite.setSelected(false);
            } else {
                mBinding.ibAllowInvite.setSelected(true);
            }
            //重新设置开关位,开关位和原来相反
            changeSwitchButtonStatus("enableInvite", mBinding.ibAllowInvite.isSelected() ? 0 : 1);

        });
        // Same flip-then-send rule as the invite switch, sent with type "countChild".
        mBinding.ibContainChild.setOnClickListener(view -> {
            if (mBinding.ibContainChild.isSelected()) {
                mBinding.ibContainChild.setSelected(false);
            } else {
                mBinding.ibContainChild.setSelected(true);
            }
            //重新设置开关位,开关位和原来相反
            changeSwitchButtonStatus("countChild", mBinding.ibContainChild.isSelected() ? 0 : 1);
        });
        mBinding.llActivateMember.setOnClickListener(view -> {
            Intent intent = new Intent(this, UnRegisterMemberActivity.class);
            // Passes the current settings, which are still null if the settings response has not
            // arrived.
            intent.putExtra("companySetting", companySetting);
            startActivity(intent);
        });

        mBinding.llApplyList.setOnClickListener(view -> startActivity(new Intent(this, ApplyMemberActivity.class)));

        mBinding.llQuitMemberList.setOnClickListener(view -> startActivity(new Intent(this, QuitTeamActivity.class)));

        mBinding.llCompanyAuthentication.setOnClickListener(view -> {
            // Status 0 or 2 starts the authentication flow from its first screen. Status 1 opens
            // the result screen with the status attached, and any other value does nothing.
            if (mAuthenticationStatues == 0 || mAuthenticationStatues == 2) {
                startActivity(new Intent(this, CompanyAuthenticationOneActivity.class));
            } else if (mAuthenticationStatues == 1) {
                Intent intent = new Intent(this, CompanyAuthenticationResultActivity.class);
                intent.putExtra("authenticationResult", mAuthenticationStatues);
                startActivity(intent);
            }

        });
        mBinding.llWaterMark.setOnClickListener(view -> startActivity(new Intent(this, WatermarkSettingActivity.class)));
        // The row is only made visible in permissionControl, yet the flag is checked again here
        // before the picker opens.
        mBinding.tvTreeLevel.setOnClickListener(view -> {
            if (setTreeLevelPermission) {
                showTreeLevelDialog();
            } else {
                ToastUtils.show("层级不可修改");
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        logoId = intent.getStringExtra("logoId");
        companyMessageBean = (CompanyMessageBean) intent.getSerializableExtra("companyMessageBean");
        // permissionControl runs before the requests because it depends only on stored data, and
        // it sets the flags and row visibility that the later callbacks and clicks rely on.
        permissionControl();
        setBaseMessage();
        getCompanyLogo();
        getCompanySetting();
        getOSSToken();
    }

    @Override
    public String returnTitle() {
        return "组织管理";
    }

    /**
     * The result comes back in onActivityResult under request code 804, which must match the check
     * there. With maxSelectNum(1) at most one image returns, which fits the size() == 1 check.
     */
    public void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩
                .isGif(true)//是否展示gif
                .isPreviewEggs(true)
                .forResult(804);
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    private void setBaseMessage() {
        // The member count row stays in its layout state unless the intent bean has a non-null
        // user count, e.g. 12 gives "共12人".
        if (companyMessageBean != null && companyMessageBean.getCompany() != null && companyMessageBean.getCompany().getUserCount() != null) {
            Integer userCount = companyMessageBean.getCompany().getUserCount();
            mBinding.tvMemberCount.setVisibility(View.VISIBLE);
            mBinding.tvMemberCount.setText("共" + userCount + "人");
        }
    }

    @Override
    public void failure() {

    }

    /**
     * Takes the company id from the personal info. Without one it shows a join-or-create toast and
     * sends nothing, so the logo, name and mAuthenticationStatues keep their defaults.
     */
    private void getCompanyLogo() {
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }

        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        map.put("companyId", companyId);
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        organizationManagePresenter.getCompanyLogo(tokenMap);
    }

    /**
     * Reads the company id from the company message bean rather than the personal info. An empty
     * id is still sent.
     */
    private void getCompanySetting() {
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null) {
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        organizationManagePresenter.getCompanySetting(tokenMap);
    }

    /**
     * The token request carries only what TokenManager.addTokens adds to an empty map.
     */
    private void getOSSToken() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        organizationManagePresenter.getAliToken(tokenMap);
    }

    /**
     * Sends one switch change: company id, user id, the setting type and the 0/1 value as a
     * string. It also passes an onlyCode that is "1" for enableInvite, "3" for countChild and
     * empty for any other type.
     */
    private void changeSwitchButtonStatus(String type, int value) {
        HashMap<String, String> map = new HashMap<>();
        String theCompanyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            theCompanyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        String theUserInfoId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            theUserInfoId = UserDataUtil.getPersonaInfoBean().getId();
        }
        map.put("companyId", theCompanyId);
        map.put("userInfoId", theUserInfoId);
        map.put("type", type);
        map.put("value", value + "");
        String onlyCode = "";
        if (type.equals("enableInvite")) {
            onlyCode = "1";
        } else if (type.equals("countChild")) {
            onlyCode = "3";
        }

        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        organizationManagePresenter.updateCompanySetting(tokenMap, onlyCode);
    }

    @Override
    public void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean) {
        // A null bean or a bean without a company leaves the views and the authentication status
        // unchanged.
        if (companyLogoBean != null && companyLogoBean.getCompany() != null) {
            setCompanyLogo(companyLogoBean);
            mAuthenticationStatues = companyLogoBean.getCorporationStatus();//设置企业身份认证状态
        }
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        // Both steps are needed before uploads: the bean supplies the bucket and URL prefix, and
        // the OSS util is initialised with the same token.
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }

    private void setCompanyLogo(CompanyLogoBean companyLogoBean) {
        String logoUrl = companyLogoBean.getCompany().getLogo();
        // An empty logo URL skips loading and leaves the image view as it is.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into(mBinding.ivLogo);
        }
        oldCompanyName = companyLogoBean.getName();
        mBinding.tvCompanyName.setText(companyLogoBean.getName());
        // Status 2 labels the authentication row "修改认证"; every other status shows "企业认证".
        if (companyLogoBean.getCorporationStatus() == 2) {
            mBinding.tvCompanyAuthentication.setText("修改认证");
        } else {
            mBinding.tvCompanyAuthentication.setText("企业认证");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to the album request (804) when it finished with RESULT_OK and returned
        // data.
        if (resultCode == RESULT_OK && data != null && requestCode == 804) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Tries the compressed path first, then the original path, then the Android Q path.
            // The last one is used without checking that it exists.
            if (localMediaList != null && localMediaList.size() == 1) {
                String uploadPath = localMediaList.get(0).getCompressPath();
                if (!AppUtils.isPathExists(uploadPath)) {
                    uploadPath = localMediaList.get(0).getPath();
                    if (!AppUtils.isPathExists(uploadPath)) {
                        uploadPath = localMediaList.get(0).getAndroidQToPath();
                    }
                }
                uploadOssImage(uploadPath);

            }
        }
    }

    /**
     * Uploads the picked image and, on success, sends an edit request carrying the new logo URL.
     * The object key is "qiniu/company_certification" plus the current milliseconds, e.g. at 1234
     * ms the key is "qiniu/company_certification1234", so each upload gets a distinct name.
     */
    private void uploadOssImage(String chosenPath) {
        if (ossTokenBean == null) {
            ToastUtils.show("获取阿里云Token失败");
            return;
        }
        NetworkProgressUtil.showProgress(this);
        String imageName = "company_certification" + System.currentTimeMillis();
        // The OSS util reports through this callback. The success path moves to the UI thread
        // because it touches views and dialogs.
        ALiOSSClientUtil.asyncPutObjectFromLocation(ossTokenBean.getBucketName(), "qiniu/" + imageName, chosenPath, new ALiOSSClientUtil.IOSSCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> runOnUiThread(() -> {
                    // The URL repeats the uploaded key ("qiniu" plus imageName) after the bucket
                    // prefix from the token.
                    currentImage = ossTokenBean.getPrefix() + "/" + "qiniu" + "/" + imageName;
                    NetworkProgressUtil.dismissProgress();
                    Glide.with(OrganizationManagerActivity.this).load(currentImage).into(mBinding.ivLogo);
                    LogUtils.e("uploadOssImage", "uploadImage 上传成功: ");
                    ToastUtils.show("图片上传成功!");
                    OfficeEditBean officeEditBean = new OfficeEditBean();
                    //若LOGO和名称都传，我们就当作修改企业信息
                    officeEditBean.setId(UserDataUtil.getCompanyMessageBean().getCompany().getId());
                    // A name is only sent when the shown text differs from oldCompanyName. An
                    // empty name marks it as unchanged, which editCompanyInfoSuccess relies on.
                    if (!oldCompanyName.equals(mBinding.tvCompanyName.getText().toString().trim())) {
                        officeEditBean.setName(mBinding.tvCompanyName.getText().toString().trim());
                    } else {
                        officeEditBean.setName("");
                    }
                    // Pairs the existing logoId with the new URL so the request updates the logo.
                    OfficeEditBean.CompanyBean companyBean = new OfficeEditBean.CompanyBean(logoId, currentImage);
                    officeEditBean.setCompany(companyBean);
                    editCompanyInfo(officeEditBean);
                }));
            }

            @Override
            public void error(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only the progress indicator and a toast follow a failure; currentImage and the
                // shown logo are left unchanged.
                ToastUtils.show("图片上传失败!");
                NetworkProgressUtil.dismissProgress();
            }

            @Override
            public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the progress dialog shown before the upload is the only
                // visible feedback.
                Log.e(TAG, "updateProgress: =====currentSize:" + currentSize + "totalSize:" + totalSize);
            }
        });
    }


    /**
     * 编辑企业信息时传递的参数
     *
     * @param officeEditBean
     */
    private void editCompanyInfo(OfficeEditBean officeEditBean) {
        // The request is stored for the success callback. The bean is turned into JSON and back
        // into a map so that TokenManager.addObjectTokens can add its entries to the field values,
        // and the nested CompanyBean becomes a nested map. Gson maps any numeric JSON value read
        // as Object to Double.
        inputOfficeEditBean = officeEditBean;
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(officeEditBean);
        map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        HashMap<String, Object> tokenMap = TokenManager.addObjectTokens(map);
        organizationManagePresenter.editCompanyInfo(tokenMap);
    }

    @Override
    public void editCompanyInfoSuccess() {
        // 名称为空表示未修改名称，保留当前显示
        if (!TextUtils.isEmpty(inputOfficeEditBean.getName())) {
            mBinding.tvCompanyName.setText(inputOfficeEditBean.getName());
        }
    }

    /**
     * Nothing is refreshed here; the switch already shows the state that was sent.
     */
    @Override
    public void updateCompanySettingSuccess() {

    }

    /**
     * 弹出修改公司名称的dialog
     *
     * @param oldName
     * @param title
     */
    private void showEditNameDialog(String oldName, String title) {
        // A new dialog is built on every call, and dialogName always points to the most recent
        // one.
        dialogName = new CustomDialog.Builder(this).style(R.style.Dialog)
                .heightDimenRes(R.dimen.dp270).widthDimenRes(R.dimen.dp300)
                .cancelTouchout(true).cancelAble(true)
                .view(R.layout.dialog_custom_name).build();

        View view = dialogName.getContentView();
        EditText et_groupName = view.findViewById(R.id.et_group_name);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        et_groupName.setText(oldName);
        tv_dialog_title.setText(title);
        dialogName.show();
        // Confirm closes the dialog and sets the trimmed input as the name whether or not it
        // equals oldCompanyName. An empty logo URL goes with logoId, and the request goes out
        // through editCompanyInfo.
        tv_confirm.setOnClickListener(confirmView -> {
            dialogName.dismiss();
            String inputStr = et_groupName.getText().toString().trim();
            OfficeEditBean officeEditBean = new OfficeEditBean();
            //若LOGO和名称都传，我们就当作修改企业信息
            officeEditBean.setId(UserDataUtil.getCompanyMessageBean().getCompany().getId());
            if (!inputStr.trim().equals(oldCompanyName)) {
                officeEditBean.setName(inputStr.trim());
            } else {
                officeEditBean.setName(inputStr.trim() + "");
            }

            OfficeEditBean.CompanyBean companyBean = new OfficeEditBean.CompanyBean(logoId, "");
            officeEditBean.setCompany(companyBean);
            editCompanyInfo(officeEditBean);

        });
        tv_cancel.setOnClickListener(cancelView -> dialogName.dismiss());
    }


    @Override
    public void getCompanySettingSuccess(CompanySettingBeans companySettingBean) {
        // A value of 0 selects a switch and any other value deselects it, the reverse of the
        // mapping the toggles send.
        if (companySettingBean != null && companySettingBean.getCompanySetting() != null) {
            companySetting = companySettingBean.getCompanySetting();
            if (companySetting.getEnableInvite() == 0) {
                mBinding.ibAllowInvite.setSelected(true);
            } else {
                mBinding.ibAllowInvite.setSelected(false);
            }

            if (companySetting.getCountChild() == 0) {
                mBinding.ibContainChild.setSelected(true);
            } else {
                mBinding.ibContainChild.setSelected(false);
            }

            // The three counts are shown as returned, e.g. an unregistered count of 3 becomes
            // "3人未激活".
            mBinding.tvNoActiveMember.setText(companySetting.getUnRegisterCount() + "人未激活");
            mBinding.tvApplyMemberList.setText(companySetting.getApplyJoinCompanyCount() + "人待同意");
            mBinding.tvQuitMemberList.setText(companySetting.getApplyLeaveCompanyCount() + "人退出待确认");

            // The label and treeLevel are set together, so the picker later opens on this level.
            mBinding.tvTreeLevel.setText(companySetting.getOrgDisplayLevel() + "级");
            treeLevel = companySetting.getOrgDisplayLevel();
        }
    }

    @Override
    public void setOrgDisplayLevelSuccess() {
        ToastUtils.show("设置成功");
        // Posts NOTIFY_REFRESH_TREE_LEVEL on the default EventBus so that subscribers can reload
        // the tree with the new level.
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_REFRESH_TREE_LEVEL));
    }

    private void permissionControl() {
        // The list is read from SPUtils under "permissionJson". For an empty string Gson returns
        // null, which the next check turns into an empty list, so no flags are set and the gated
        // rows keep their layout visibility.
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "checkIfCanManageOrganization: " + permissionJson);
        Type permissionsBeanType = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> permissionsBeanList = new Gson().fromJson(permissionJson, permissionsBeanType);
        if (permissionsBeanList == null) permissionsBeanList = new ArrayList<>();
        for (PermissionsBean permissionsBean : permissionsBeanList) {
            // Only entries whose trimmed menuId and functionId match these two ids are searched
            // for operation ids; all other entries are ignored.
            if (permissionsBean != null && permissionsBean.getMenuId().trim().equals("100") && permissionsBean.getFunctionId().trim().equals("56")) {
                List<PermissionsBean.MenuOprBean> menuOprBeanList = permissionsBean.getMenuOpr();
                for (int i = 0; i < menuOprBeanList.size(); i++) {
                    PermissionsBean.MenuOprBean menuOprBean = menuOprBeanList.get(i);
                    if (menuOprBean != null) {
                        // Each matching operation id either sets a flag or reveals rows. Ids 168,
                        // 169, 170 and 250 all also reveal the shared llActivateApplyQuit
                        // container.
                        if (menuOprBean.getId().equals("120")) {//设置公司logo权限
                            setLogoPermission = true;
                            Log.e(TAG, "permissionControl: 拥有设置公司lgo功能的权限");
                        }
                        if (menuOprBean.getId().equals("121")) {//修改公司信息权限
                            Log.e(TAG, "permissionControl: 拥有设置公司名称功能的权限");
                            editCompanyPermission = true;
                        }
                        if (menuOprBean.getId().equals("25020231107001")) {//设置层级权限
                            setTreeLevelPermission = true;
                            mBinding.llTreeLevel.setVisibility(View.VISIBLE);
                        }
                        if (menuOprBean.getId().equals("164")) {//邀请成员
                            inviteMember = true;
                        }
                        if (menuOprBean.getId().equals("165")) {//水印
                            mBinding.llWaterMark.setVisibility(View.VISIBLE);
                        }
                        if (menuOprBean.getId().equals("166")) {//计入下级
                            containChild = true;
                        }
                        if (menuOprBean.getId().equals("168")) {//激活成员
                            mBinding.llActivateApplyQuit.setVisibility(View.VISIBLE);
                            mBinding.llActivateMember.setVisibility(View.VISIBLE);
                        }

                        if (menuOprBean.getId().equals("169")) {//申请列表
                            mBinding.llActivateApplyQuit.setVisibility(View.VISIBLE);
                            mBinding.llApplyList.setVisibility(View.VISIBLE);
                        }

                        if (menuOprBean.getId().equals("170")) {//退出列表
                            mBinding.llActivateApplyQuit.setVisibility(View.VISIBLE);
                            mBinding.llQuitMemberList.setVisibility(View.VISIBLE);
                        }

                        if (menuOprBean.getId().equals("250")) {//企业认证
                            mBinding.llActivateApplyQuit.setVisibility(View.VISIBLE);
                            mBinding.llCompanyAuthentication.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // The switch rows are settled once, after every operation id has been checked, because
        // their layout depends on both flags together.
        changeStatusByPermission();
    }

    /**
     * With both flags, both switch rows and the line between them are shown. With one flag, only
     * that row is shown and the line is hidden, and with neither the whole container is hidden.
     */
    private void changeStatusByPermission() {
        if (inviteMember && containChild) {
            mBinding.llInviteAndChild.setVisibility(View.VISIBLE);
            mBinding.llAllowInvite.setVisibility(View.VISIBLE);
            mBinding.llContainChild.setVisibility(View.VISIBLE);
            mBinding.lineAllowInvite.setVisibility(View.VISIBLE);
        } else if (inviteMember) {
            mBinding.llInviteAndChild.setVisibility(View.VISIBLE);
            mBinding.llAllowInvite.setVisibility(View.VISIBLE);
            mBinding.llContainChild.setVisibility(View.GONE);
            mBinding.lineAllowInvite.setVisibility(View.GONE);
        } else if (containChild) {
            mBinding.llInviteAndChild.setVisibility(View.VISIBLE);
            mBinding.llAllowInvite.setVisibility(View.GONE);
            mBinding.llContainChild.setVisibility(View.VISIBLE);
            mBinding.lineAllowInvite.setVisibility(View.GONE);
        } else {
            mBinding.llInviteAndChild.setVisibility(View.GONE);
        }
    }

    private void showTreeLevelDialog() {
        // The picker needs loaded settings with at least one level option; otherwise it shows a
        // loading toast and stops.
        if (companySetting == null || companySetting.getOrgDisplayLevelConfig().size() == 0) {
            ToastUtils.show("数据加载中...");
            return;
        }
        List<Integer> levelConfig = companySetting.getOrgDisplayLevelConfig();
        final ArrayList<String> displayArray = new ArrayList<>();
        // Builds one label per option in the same order as levelConfig, e.g. [1, 2, 3] becomes
        // "1级", "2级", "3级".
        for (Integer integer : levelConfig) {
            displayArray.add(integer + "级");
        }

        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose3, null);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        dialog.setContentView(contentView);

        Window localWindow = dialog.getWindow();
        // Bottom-anchored and full width, with the dialog_anim style for enter and exit.
        localWindow.setGravity(Gravity.BOTTOM);
        localWindow.setWindowAnimations(R.style.dialog_anim);//添加动画
        localWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        wheelView.setCyclic(false);
        // Starts on the index of the current level in levelConfig; indexOf gives -1 when the level
        // is not among the options.
        wheelView.setCurrentItem(levelConfig.indexOf(treeLevel));
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        tvSure.setOnClickListener(view -> {
            // The wheel index points into levelConfig because displayArray has the same order,
            // e.g. index 1 of [1, 2, 3] gives 2 and the label "2级". The label and field change
            // before the request is sent.
            treeLevel = levelConfig.get(wheelView.getCurrentItem());
            mBinding.tvTreeLevel.setText(treeLevel + "级");
            dialog.dismiss();
            setTreeLevel();
        });
        // The adapter serves only the prebuilt labels; indexOf compares against those strings, not
        // the level numbers.
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return displayArray.size();
            }

            @Override
            public Object getItem(int index) {
                return displayArray.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return displayArray.indexOf(o);
            }
        });
    }

    /**
     * Sends the company id from the personal info and the current treeLevel as a string;
     * setOrgDisplayLevelSuccess handles the answer.
     */
    public void setTreeLevel() {
        HashMap<String, String> map = new HashMap<>();
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        map.put("companyId", companyId);
        map.put("orgDisplayLevel", treeLevel + "");
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        organizationManagePresenter.setOrgDisplayLevel(tokenMap);
    }
}
