/*
 * Shows the profile of one company member whose id and name arrive as intent extras. The viewer
 * can call the member, copy the number, chat, open the member's department or work circle, and
 * add, remove or edit the member through a bottom menu. Loading is a chain of presenter calls:
 * initData requests the member detail, its success handler stores the detail and requests the
 * company UI config, and only that second response fills the views. Once the views are filled, a
 * member who has an office triggers a request for the viewer's permissions on that office. The
 * fields isFriend and isManager are set by these responses and read later by the menu, so the menu
 * reflects whatever has arrived by the time it is tapped.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.DeleteFriendBean;
import com.evlaro.android.databinding.ActivityDepartmentMemberDetailRewriteBinding;
import com.evlaro.android.mvp.contract.DepartmentMemberDetailContract;
import com.evlaro.android.mvp.presenter.DepartmentMemberDetailPresenter;
import com.evlaro.android.ui.activity.organization.OrganizationStructureNextActivity;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.ClipboardUtils;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TestCompanyAccountCheck;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepartmentMemberDetailActivity extends BaseBindingActivity<ActivityDepartmentMemberDetailRewriteBinding> implements DepartmentMemberDetailContract.View {


    /**
     * Id taken from the loaded detail, as opposed to userId from the intent; it stays null until
     * setUserMessage runs, which addFriend checks before sending anything.
     */
    private String id;
    private String userName;
    /**
     * Member id from the intent; used in every request about the member and for chat, and compared
     * with the viewer's id before a friend is removed.
     */
    private String userId;
    /**
     * Office id of the member, set in setUserMessage and sent as officeId in the permission
     * request.
     */
    private String departmentId;
    /**
     * Unmasked mobile number from the detail; dialing and friend requests use this value even when
     * the screen shows a masked form.
     */
    private String phoneNumber;
    /**
     * Set from the detail's randomFlag; decides whether the menu offers adding or removing.
     */
    private boolean isFriend = false;
    /**
     * True only when permissionIsEdit finds an edit operation in the returned permissions; it
     * makes the edit entry visible in the menu.
     */
    private boolean isManager = false;
    /**
     * Gates the department row click; true only when the detail had both company and office, so
     * the click handler can read the office directly.
     */
    private boolean getInfoSuccess = false;
    private DepartmentMemberDetailPresenter departmentMemberDetailPresenter;
    /**
     * Copy of the last non-null permission list, forwarded to the edit screen.
     */
    private ArrayList<PermissionsBean> permissionsBeans;
    private static final String TAG = "DepartmentMemberDetail";
    private String photo;
    /**
     * Detail from the first response, held until the UI config response decides how to render it.
     */
    private PersonDetailBean personDetailBean;

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public ActivityDepartmentMemberDetailRewriteBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(DepartmentMemberDetailActivity.this, R.layout.activity_department_member_detail_rewrite);
    }

    @Override
    public void initPresenter() {
        departmentMemberDetailPresenter = new DepartmentMemberDetailPresenter(this);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");

        // Copies whatever the phone view shows. When the number is masked the copy button is made
        // invisible, so it takes no taps and the masked form is not copied.
        mBinding.tvPhoneCopy.setOnClickListener(v -> {
            ClipboardUtils.copy(mBinding.tvPhoneNumber.getText().toString() + "", "已复制", DepartmentMemberDetailActivity.this);
        });

        mBinding.llCall.setOnClickListener(view -> {
            // A masked number contains "*", as in "138****5678", and an empty view means there is
            // no usable number, so both cases show a toast instead of dialing. Otherwise the full
            // number held in phoneNumber is dialed.
            if (TextUtils.isEmpty(mBinding.tvPhoneNumber.getText().toString()) || mBinding.tvPhoneNumber.getText().toString().contains("*")) {
                ToastUtils.show("拨号失败，该手机号已被隐藏！");
                return;
            }
            AppUtils.callDial(DepartmentMemberDetailActivity.this, phoneNumber);
        });

        mBinding.llSendMessage.setOnClickListener(view -> {
            RongIM.getInstance().startPrivateChat(this, userId, userName);
        });

        mBinding.rlMenu.setOnClickListener(view -> {
            showHandlePopup();
        });

        // The row becomes visible only through findFriendWorkCircleSuccess. The name and photo
        // passed along come from the loaded detail once it has arrived; before that, the intent
        // name and a null photo are used.
        mBinding.llWorkCircle.setOnClickListener(view -> {
            if (this.userId != null) {
                PersonalWorkCirclePlusActivity.startActivity(this,userId,userName,photo);
            }
        });

        // Opens the member's office in the organization browser, with an empty level list and no
        // bottom bar. Without getInfoSuccess the tap does nothing, since getOffice could return
        // null.
        mBinding.llDepartment.setOnClickListener(view -> {
            if (getInfoSuccess) {
                String parentDepartmentId = personDetailBean.getOffice().getId();
                String departmentName = personDetailBean.getOffice().getName();
                Intent intents = new Intent();
                Bundle bundle = new Bundle();
                intents.setClass(DepartmentMemberDetailActivity.this, OrganizationStructureNextActivity.class);
                intents.putExtra("showBottom", false);
                ArrayList<Object> officeLevelList = new ArrayList<>();
                bundle.putSerializable("officeLevelList", officeLevelList);
                intents.putExtra("parentDepartmentId", parentDepartmentId);
                intents.putExtra("departmentName", departmentName);
                intents.putExtras(bundle);
                startActivity(intents);
            }
        });
    }

    @Override
    public void initData() {
        // Test accounts skip the work-circle query and lose the menu and chat buttons. Every
        // account then requests the member detail, which starts the loading chain.
        checkTestCompany();
        getUserMessage();
    }

    private void getUserMessage() {
        // When no profile is cached, companyId and currentUserId are sent as empty strings, so the
        // request map always carries all four keys.
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        String currentUserId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            currentUserId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", userId);
        map.put("companyId", companyId);
        map.put("mobileShow", "show");
        map.put("currentUserId", currentUserId);
        HashMap<String, String> params = TokenManager.addTokens(map);
        departmentMemberDetailPresenter.getMemberDetail(params);
    }

    private void checkTestCompany() {
        if (TestCompanyAccountCheck.isTestCompanyAccountCheck()) {
            mBinding.rlMenu.setVisibility(View.GONE);
            mBinding.llSendMessage.setVisibility(View.GONE);
        } else {
            findFriendWorkCircle();
        }
    }

    private void findFriendWorkCircle() {
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userInfoId", userId);
        HashMap<String, String> params = TokenManager.addTokens(map);
        departmentMemberDetailPresenter.findFriendWorkCircle(params);
    }

    @Override
    public void getMemberDetailSuccess(PersonDetailBean personDetailBean) {
        // Both branches keep the bean, even when it is null or incomplete; the incomplete case
        // only hides the department arrow at once. Rendering waits for the config response.
        if (personDetailBean != null && personDetailBean.getCompany()!=null
                    && personDetailBean.getOffice()!=null) {

            this.personDetailBean = personDetailBean;

        } else {
            this.personDetailBean = personDetailBean;
            mBinding.ivDepartment.setVisibility(View.GONE);
        }
        // The config request is chained here so that setUserMessage runs after the visibility
        // rules are known. If no viewer profile is cached, getCompanyUIConfig sends nothing and
        // the detail is never shown.
        getCompanyUIConfig();

    }

    private void getCompanyUIConfig() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("companyId", personaInfoBean.getCompanyId());
            map.put("platform", "2");
            HashMap<String, String> params = TokenManager.addTokens(map);
            departmentMemberDetailPresenter.getCompanyUIConfig(params);
        }
    }

    @Override
    public void getCompanyUIConfigSuccess(List<UIConfigBean> uiConfigBeans) {
        // A null or empty config list skips the visibility rules and leaves the layout defaults,
        // but the detail is still rendered.
        if (uiConfigBeans != null && uiConfigBeans.size() > 0) {
            uiConfig(uiConfigBeans);
        }
        // A complete detail enables the department click and shows its arrow. A partial detail is
        // still rendered, but its row stays inert, and a null detail renders nothing.
        if (personDetailBean!=null&&personDetailBean.getCompany()!=null
                &&personDetailBean.getOffice()!=null) {
            getInfoSuccess = true;
            mBinding.ivDepartment.setVisibility(View.VISIBLE);
            setUserMessage(personDetailBean);
        }else {
            if (personDetailBean != null) {
                setUserMessage(personDetailBean);
            }
            mBinding.ivDepartment.setVisibility(View.GONE);
            getInfoSuccess = false;
        }


    }

    /**
     * Each config entry is looked up by its code. A missing entry leaves the matching row as it
     * is, an isHidden of 1 hides the row and its divider, and any other value shows both.
     */
    public void uiConfig(List<UIConfigBean> uiConfigBeans) {
        UIConfigBean companyBean = UIConfigUtils.getUIConfigBean(this, "10001", uiConfigBeans);
        UIConfigBean emailBean = UIConfigUtils.getUIConfigBean(this, "10002", uiConfigBeans);
        UIConfigBean workNumberBean = UIConfigUtils.getUIConfigBean(this, "10003", uiConfigBeans);
        UIConfigBean personDepartment = UIConfigUtils.getUIConfigBean(this, "10013", uiConfigBeans);
        if (companyBean != null) {
            if (companyBean.getIsHidden() == 1) {
                mBinding.llCompany.setVisibility(View.GONE);
                mBinding.lineCompany.setVisibility(View.GONE);
            } else {
                mBinding.llCompany.setVisibility(View.VISIBLE);
                mBinding.lineCompany.setVisibility(View.VISIBLE);
            }
        }
        if (emailBean != null) {
            if (emailBean.getIsHidden() == 1) {
                mBinding.llEmail.setVisibility(View.GONE);
                mBinding.lineEmail.setVisibility(View.GONE);
            } else {
                mBinding.llEmail.setVisibility(View.VISIBLE);
                mBinding.lineEmail.setVisibility(View.VISIBLE);
            }
        }
        if (workNumberBean != null) {
            if (workNumberBean.getIsHidden() == 1) {
                mBinding.llWorkNumber.setVisibility(View.GONE);
                mBinding.lineWorkNumber.setVisibility(View.GONE);
            } else {
                mBinding.llWorkNumber.setVisibility(View.VISIBLE);
                mBinding.lineWorkNumber.setVisibility(View.VISIBLE);
            }
        }
        // The department label is replaced by the configured display name only for the pair
        // isHidden 0 and isValueRequired 1. For example, isHidden 0 with isValueRequired 0 keeps
        // the layout's title.
        if (personDepartment != null) {
            int isHidden = personDepartment.getIsHidden();
            int isValueRequired = personDepartment.getIsValueRequired();
            if (isHidden == 0 && isValueRequired == 1) {
                mBinding.tvDepartmentTitle.setText(personDepartment.getDisplayName());
            }
        }
    }

    @Override
    public void failure() {

    }

    /**
     * Fills the header and rows from the detail and refreshes id, userName, phoneNumber and photo,
     * which later clicks and the menu read.
     */
    private void setUserMessage(PersonDetailBean personaInfoBean) {
        PersonDetailBean.OfficeDTO office = personaInfoBean.getOffice();
        id = personaInfoBean.getId();
        userName = personaInfoBean.getName();
        mBinding.tvName.setText(userName);
        phoneNumber = personaInfoBean.getMobile();
        photo = personaInfoBean.getPhoto();
        // The permission request needs the office id, so it is made only for members with an
        // office. Without an office, isManager stays false.
        if (office != null) {
            departmentId = office.getId();
            getPermissionOfficeMessage();
        }

        // Only a randomFlag of exactly 100 counts as a friendship; any other value clears
        // isFriend.
        if (personaInfoBean.getRandomFlag() == 100) {
            isFriend = true;
        } else isFriend = false;
        String mobileShow = personaInfoBean.getMobileShow();
        // A trimmed mobileShow of "1" hides the copy button and masks the number. An 11-character
        // number such as "13812345678" keeps its first 3 and last 4 characters, giving
        // "138****5678"; a null number or any other length shows nothing. Any other mobileShow
        // value shows the full number.
        if (mobileShow != null && mobileShow.trim().equals("1")) {
            mBinding.tvPhoneCopy.setVisibility(View.INVISIBLE);
            if (phoneNumber != null && phoneNumber.length() == 11) {
                mBinding.tvPhoneNumber.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
            } else {
                mBinding.tvPhoneNumber.setText("");
            }
        } else {
            mBinding.tvPhoneNumber.setText(phoneNumber);
        }
        if (personaInfoBean.getCompany() != null) {
            mBinding.tvCompanyName.setText(personaInfoBean.getCompany().getName());
        }
        if (personaInfoBean.getOffice() != null) {
            mBinding.tvDepartment.setText(personaInfoBean.getOffice().getName());
        }

        if (personaInfoBean.getPosition() != null) {
            mBinding.tvPosition.setText(personaInfoBean.getPosition().getName());
        }

        if (personaInfoBean.getPhoto() != null) {
            // Glide is not started once the activity is finishing, since this response can arrive
            // after the user has left the screen.
            if (!isFinishing()) {
                Glide.with(DepartmentMemberDetailActivity.this).load(personaInfoBean.getPhoto()).into(mBinding.ivHead);
            }
        }
        // Email and work number are written only when non-empty, so an empty value leaves the
        // view's existing text in place.
        if (personaInfoBean.getEmail() != null && !TextUtils.isEmpty(personaInfoBean.getEmail())) {
            mBinding.tvEmail.setText(personaInfoBean.getEmail());
        }
        if (personaInfoBean.getNo() != null && !TextUtils.isEmpty(personaInfoBean.getNo())) {
            mBinding.tvWorkNumber.setText(personaInfoBean.getNo());
        }

        // Sex values 2 and 1 pick the two icons; any other value, or a missing detail, leaves the
        // icon unchanged.
        if (personaInfoBean.getUserInfoDetail()!=null&&personaInfoBean.getUserInfoDetail().getSex()!=null) {
            if (personaInfoBean.getUserInfoDetail().getSex() == 2) {
                mBinding.ivSex.setImageResource(R.mipmap.icon_sex_woman);
            } else if (personaInfoBean.getUserInfoDetail().getSex() == 1) {
                mBinding.ivSex.setImageResource(R.mipmap.icon_sex_man);
            }
        }

        // Clearing first keeps rows from piling up if the detail is rendered again. Each entry
        // inflates one row labelled "兼职" plus a 1-based index, so the second entry reads "兼职2",
        // followed by its office and position names.
        mBinding.llPartTimeJob.removeAllViews();
        List<PersonDetailBean.MyOfficeAndMainDTO> myOfficeAndMainBeans = personaInfoBean.getMyOfficeAndMain();
        if (myOfficeAndMainBeans != null) {
            for (int i = 0; i < myOfficeAndMainBeans.size(); i++) {
                PersonDetailBean.MyOfficeAndMainDTO myOfficeAndMainBean = myOfficeAndMainBeans.get(i);
                String partTimeDepartment = myOfficeAndMainBean.getOffice().getName();
                String partTimePosition = myOfficeAndMainBean.getPosition().getName();
                LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(DepartmentMemberDetailActivity.this).inflate(R.layout.item_part_time_job, mBinding.llPartTimeJob, false);
                TextView tvPartTime = parentLayout.findViewById(R.id.tv_part_time_jod);
                TextView tvDepartment = parentLayout.findViewById(R.id.tv_department);
                TextView tvPosition = parentLayout.findViewById(R.id.tv_position);
                tvPartTime.setText("兼职" + (i + 1));
                tvDepartment.setText(partTimeDepartment);
                tvPosition.setText(partTimePosition);
                mBinding.llPartTimeJob.addView(parentLayout);

            }
        }

    }

    /**
     * Asks for the viewer's permissions on the member's office with functionId "2", the same
     * function id that permissionIsEdit later filters on.
     */
    private void getPermissionOfficeMessage() {
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean().getCompany() != null) {
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("officeId", departmentId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("companyId", companyId);
        map.put("functionId", "2");
        HashMap<String, String> params = TokenManager.addTokens(map);
        departmentMemberDetailPresenter.getUserOfficePermissions(params);
    }

    /**
     * Builds a fresh bottom-anchored, full-width dialog on every tap, so it shows the flags as
     * they stand at that moment. Before the responses arrive both flags are false, which offers
     * adding and hides editing.
     */
    private void showHandlePopup() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_handle_2, null);
        TextView deleteFriend = linearLayout.findViewById(R.id.tv_delete_friend);
        TextView addFriend = linearLayout.findViewById(R.id.tv_add_friend);
        TextView editMessage = linearLayout.findViewById(R.id.tv_alter_message);
        if (isFriend) {
            addFriend.setVisibility(View.GONE);
            deleteFriend.setVisibility(View.VISIBLE);
        } else {
            addFriend.setVisibility(View.VISIBLE);
            deleteFriend.setVisibility(View.GONE);
        }
        if (isManager) {
            editMessage.setVisibility(View.VISIBLE);
        } else {
            editMessage.setVisibility(View.GONE);
        }

        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ImageView imageView = linearLayout.findViewById(R.id.iv_close);

        deleteFriend.setOnClickListener(view -> {
            dialog.dismiss();
            showDeleteFriendDialog(userName);
        });

        addFriend.setOnClickListener(v -> {
            dialog.dismiss();
            addFriend();
        });
        // Editing is reachable only when isManager is true, which requires a stored permission
        // list, so the list passed here is the one that granted the right.
        editMessage.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(DepartmentMemberDetailActivity.this, EditMemberMessageActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("permissionsBeans", permissionsBeans);
            startActivity(intent);
        });
        imageView.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * Returns early before the detail has loaded (id null) and for the viewer's own profile.
     * Otherwise it sends a request on behalf of the viewer, keyed by the member's full mobile
     * number from the detail. AddFriendsSuccess then changes nothing on screen.
     */
    private void addFriend() {
        if (id == null) {
            return;
        }
        if(id.equals(UserDataUtil.getPersonaInfoBean().getId())){
            ToastUtils.show("不能添加自己为好友");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("requestStatus", "1");
        map.put("userInfoId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("isAgree", "1");
        HashMap<String, String> params = TokenManager.addTokens(map);
        departmentMemberDetailPresenter.addFriends(params, "1");
    }

    /**
     * The right button removes the friend before closing the dialog; the left button only closes
     * it.
     */
    private void showDeleteFriendDialog(String name) {
        ExitDialogUtil instance = ExitDialogUtil.newInstance();
        instance.showDeleteDataDialog(DepartmentMemberDetailActivity.this, "确定解除与[" + name + "]的好友关系?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                deleteFriend();
                dialog.dismiss();
            }
        });
    }

    /**
     * The local userId holds the viewer's id and shadows the field. Both ids are trimmed before
     * comparing, so surrounding spaces cannot let viewers remove themselves. The request then
     * names the member as friendsId and the viewer as userInfoId.
     */
    private void deleteFriend() {
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        if (this.userId.trim().equals(userId.trim())) {
            ToastUtils.show("您不能删除自己!");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("friendsId", this.userId);
        map.put("userInfoId", userId);

        HashMap<String, String> params = TokenManager.addTokens(map);
        departmentMemberDetailPresenter.deleteFriend(params);
    }

    @Override
    public void AddFriendsSuccess(AddFriendsBean addFriendsBean) {

    }

    /**
     * A successful removal shows a toast and closes the screen, so the menu's friend state is
     * never shown again.
     */
    @Override
    public void deleteFriendSuccess(DeleteFriendBean deleteFriendBean) {
        ToastUtils.show("删除成功");
        finish();

    }

    @Override
    public String returnTitle() {
        return "联系人详情";
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    /**
     * A null list keeps the previous copy, and isManager is recomputed from whatever is stored.
     * Copying into an ArrayList gives the Serializable list that the edit intent carries.
     */
    @Override
    public void getUserOfficePermissionsSuccess(List<PermissionsBean> permissionsBeans) {
        if (permissionsBeans != null) {
            this.permissionsBeans = new ArrayList<>(permissionsBeans);
        }
        if (permissionIsEdit()) {
            isManager = true;
        } else isManager = false;
    }

    /**
     * Stores three watermark settings in SPUtils. Each one gets a boolean that is true only when
     * its status equals 1, and an int holding its watermark type; a null bean writes nothing.
     */
    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        if (watermarkBean != null) {
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());

            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());

            SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());
        }
    }

    @Override
    public void findFriendWorkCircleSuccess() {
        mBinding.llWorkCircle.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true at the first operation id "12", "13", "14" or "163" inside an entry whose
     * trimmed menuId is "100" and functionId is "2". Null entries and null operation lists are
     * skipped, and a null or empty list gives false.
     */
    private boolean permissionIsEdit() {

        if (permissionsBeans == null) {
            return false;
        }
        for (int i = 0; i < permissionsBeans.size(); i++) {
            PermissionsBean permissionsBean = permissionsBeans.get(i);
            if (permissionsBean != null && permissionsBean.getMenuId().trim().equals("100") && permissionsBean.getFunctionId().trim().equals("2")) {
                List<PermissionsBean.MenuOprBean> menuOprBeans = permissionsBean.getMenuOpr();
                if (menuOprBeans != null) {
                    for (int j = 0; j < menuOprBeans.size(); j++) {
                        PermissionsBean.MenuOprBean menuOprBean = menuOprBeans.get(j);
                        if (menuOprBean != null) {
                            if (menuOprBean.getId().equals("12") || menuOprBean.getId().equals("13") || menuOprBean.getId().equals("14") || menuOprBean.getId().equals("163")) {
                                Log.e(TAG, "permissionIsEdit: 存在编辑资料的权限");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dismisses the popup if it is showing, then sets the window alpha. Only an exact 1.0f clears
     * the dim-behind flag: a call with 0.5f adds the flag, and it stays set until a later call
     * passes 1.0f.
     */
    public void resetBgAlpha(float alpha, PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        //修改activity窗口的透明度
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.alpha = alpha;
        if (lps.alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Writing the attributes back is what applies the new alpha and flags to the window;
        // changing the object from getAttributes alone does not redraw it.
        getWindow().setAttributes(lps);
    }
}
