/*
 * Collects a team's name, industry, staff size and area for a new-team request, and shows the
 * review state of any earlier request. initData first reads the isFirstEnter extra, then asks
 * CreateTeamPresenter for the user's pending team. getPreNewTeamInfoSuccess stores that team in
 * teamBean and fills the form, locking or unlocking it by approval status. Industry and scale come
 * back from child screens through onActivityResult, and the area comes from the city picker; these
 * paths and name typing all call checkCanCommit. Submitting and logging out both build a
 * token-augmented map and pass it to the presenter, whose callbacks update the form.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.evlaro.android.R;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.TeamBean;
import com.evlaro.android.databinding.ActivityCreateCompanyBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.CreateTeamContract;
import com.evlaro.android.mvp.presenter.CreateTeamPresenter;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.NoFastClickUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imlib.RongIMClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 创建团队 - 填写公司信息
 */
public class CreateCompanyActivity extends BaseBindingActivity<ActivityCreateCompanyBinding> implements CreateTeamContract.View{
    private static final String TAG ="CreateCompanyActivity" ;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which field the returned extra fills.
     */
    public static final int request_industry=0x11;//行业
    public static final int request_person_scale=0x12;//人员规模

    /**
     * The picker is built with the field but is initialised in createDataBinding, so it is ready
     * before any area click can reach showCityPicker.
     */
    private CityPickerView mPicker=new CityPickerView();
    /**
     * Rebuilt on every picker selection as the province name followed by the city name.
     */
    private String chooseCity;
    /**
     * When true, back navigation is blocked, the exit button replaces the back icon, shortcuts are
     * cleared, and an approval status of 2 triggers the re-login dialog.
     */
    private boolean isFirstEnter;
    /**
     * Null until getPreNewTeamInfoSuccess receives a non-null team; the name field's focus
     * listener reads it.
     */
    private TeamBean teamBean;
    private CreateTeamPresenter createTeamPresenter;

    @Override
    public ActivityCreateCompanyBinding createDataBinding(Bundle savedInstanceState) {
        // Runs before setContentView so the picker has its context before the layout and listeners
        // exist.
        mPicker.init(this);
        return DataBindingUtil.setContentView(this, R.layout.activity_create_company);
    }


    public static void startActivity(Context context, boolean isFirstEnter){
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        intent.putExtra("isFirstEnter",isFirstEnter);
        context.startActivity(intent);
    }


    @Override
    public void initPresenter() {
        createTeamPresenter=new CreateTeamPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvTeamIndustry.setOnClickListener(view -> {
            Intent intent=new Intent(this,IndustryActivity.class);
            startActivityForResult(intent,request_industry);
        });

        mBinding.tvTeamScale.setOnClickListener(view -> {
            startActivityForResult(new Intent(this,PersonnelScaleActivity.class),request_person_scale);
        });

        mBinding.tvTeamArea.setOnClickListener(view -> {
            cityChoose();
        });

        // NoFastClickUtils drops rapid repeat taps so one press cannot send several create
        // requests.
        mBinding.tvCommit.setOnClickListener(view -> {
            if (!NoFastClickUtils.isFastClick()) {
                commitMessage();
            }
        });
        mBinding.tvExit.setOnClickListener(view -> {
            // Exit sequence: report the log, send the server logout (skipped when there is no
            // personal info), log out of the IM client, reopen LoginActivity in a cleared task
            // carrying the stored mobile number (empty string when no personal info), then call
            // LoginUtil.loginOut. The mobile number is read before loginOut runs.
            LogReportUtil.uploadLog("退出登录", "创建团队，右上角退出");
            logout();
            RongIMClient.getInstance().logout();
            Intent intent = new Intent(CreateCompanyActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("historyPhoneNumber", UserDataUtil.getPersonaInfoBean() == null ? "" : UserDataUtil.getPersonaInfoBean().getMobile());
            startActivity(intent);
            LoginUtil.loginOut();
        });

        mBinding.etTeamName.addTextChangedListener(new TextWatcherSimple(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the name re-evaluates whether the submit button may be enabled.
                checkCanCommit();
            }
        });

        mBinding.etTeamName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a team with status 3, the case handleApprovalFail handles, hides the review
                // icon when the user starts editing the name.
                if(hasFocus){
                    if(teamBean!=null){
                        if(teamBean.getApprovalStatus()==3){
                            mBinding.ivReviewStatus.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The extra is read before the preview request so that isFirstEnter is already set when
        // the team result arrives.
        handleIntent();
        getPreviewCompanyInfo();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        isFirstEnter=intent.getBooleanExtra("isFirstEnter", false);
        if(isFirstEnter){
            mBinding.ivBack.setVisibility(View.INVISIBLE);
            mBinding.tvExit.setVisibility(View.VISIBLE);
            checkHasShortCuts();
        }
    }

    private void checkHasShortCuts(){
        // Shortcut APIs exist only from API 25 (N_MR1); below that the method does nothing.
        // Dynamic shortcuts are removed, and each pinned shortcut is disabled by its own id with
        // the "已失效" message.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1 ){
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if(shortcutManager.getDynamicShortcuts().size()>0){
                //删除所有动态快捷方式
                shortcutManager.removeAllDynamicShortcuts();
            }
            List<ShortcutInfo> pinnedShortcutInfos = shortcutManager.getPinnedShortcuts();
            for(ShortcutInfo info : pinnedShortcutInfos){//禁用固定快捷方式
                List<String> list = Arrays.asList(info.getId());
                shortcutManager.disableShortcuts(list,"已失效");
            }
        }
    }


    private void getPreviewCompanyInfo(){
        HashMap<String,String> map=new HashMap<>();

        // Without personal info the request is still sent, just without a userId and with tokens
        // only.
        if(UserDataUtil.getPersonaInfoBean()!=null){
            map.put("userId",UserDataUtil.getPersonaInfoBean().getId());
        }

        map= TokenManager.addTokens(map);

        createTeamPresenter.getPreNewTeamInfo(map);
    }

    /**
     * 注销
     */
    public void logout(){
        HashMap<String,String> map=new HashMap<>();

        // No personal info means no request at all; the caller still goes on with IM logout and
        // the jump to login.
        if(UserDataUtil.getPersonaInfoBean()==null){
            return;
        }

        map.put("userId",UserDataUtil.getPersonaInfoBean().getId());
        map=TokenManager.addTokens(map);

        createTeamPresenter.logout(map);
    }

    private void commitMessage() {
        // Checks run in order and the first failure shows a toast and stops. For example, a name
        // "A-B" is rejected for its hyphen before the industry is looked at. Selectors still
        // showing the "请选择" placeholder count as unchosen.
        if(TextUtils.isEmpty(mBinding.etTeamName.getText().toString())){
            ToastUtils.show("团队名称不能为空");
            return;
        }

        //团队名称不能含连接符“-”
        if(mBinding.etTeamName.getText().toString().contains("-")){
            ToastUtils.show("团队名称不能包含特殊字符");
            return;
        }

        if(mBinding.tvTeamIndustry.getText().equals("请选择")){
            ToastUtils.show("行业不能为空");
            return;
        }

        if(mBinding.tvTeamScale.getText().equals("请选择")){
            ToastUtils.show("规模不能为空");
            return;
        }

        if(mBinding.tvTeamArea.getText().equals("请选择")){
            ToastUtils.show("地区不能为空");
            return;
        }

        String name=mBinding.etTeamName.getText().toString();
        String industry=mBinding.tvTeamIndustry.getText().toString();
        String scale=mBinding.tvTeamScale.getText().toString();
        String area=mBinding.tvTeamArea.getText().toString();

        // The form values are sent under companyName, industry, staffsize and area, and the
        // creator id and name are added only when personal info exists.
        HashMap<String,String> map=new HashMap<>();

        if(UserDataUtil.getPersonaInfoBean()!=null){
            map.put("createBy",UserDataUtil.getPersonaInfoBean().getId());
            map.put("createByName",UserDataUtil.getPersonaInfoBean().getName());
        }

        map.put("companyName",name);
        map.put("industry",industry);
        map.put("staffsize",scale);
        map.put("area",area);

        map=TokenManager.addTokens(map);

        createTeamPresenter.createNewTeam(map);
    }



    @Override
    public void getPreNewTeamInfoSuccess(TeamBean teamBean) {
        // A null result leaves the form empty and editable and teamBean stays null.
        if(teamBean!=null){
            this.teamBean = teamBean;
            setTeamInfo(teamBean);
            Integer approvalStatus = teamBean.getApprovalStatus();
            String companyName = teamBean.getCompanyName();
            if(isFirstEnter) {
                // Status 2 prompts re-login only on first entry; otherwise it falls through
                // setTeamInfo without any change to the form.
                if (approvalStatus == 2) {
                    showLogoutDialog("\"" + companyName + "\"" + "已审核通过,请重新登录");
                }
            }
        }
    }

    private void showLogoutDialog(String content){
        // The bottom dialog ignores outside touches and the back key, so its tv_cancel button is
        // the only way out. That button runs the same logout and login-screen sequence as the exit
        // button.
        Dialog dialogBottom = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_logout2, null);
        dialogBottom.setContentView(view);
        Window window = dialogBottom.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialogBottom.setCanceledOnTouchOutside(false);
        dialogBottom.setCancelable(false);
        dialogBottom.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent=view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvCancel.setOnClickListener(view1 -> {
            LogReportUtil.uploadLog("退出登录", "创建团队，审核通过，需重新登录");
            logout();
            RongIMClient.getInstance().logout();
            Intent intent = new Intent(CreateCompanyActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("historyPhoneNumber", UserDataUtil.getPersonaInfoBean() == null ? "" : UserDataUtil.getPersonaInfoBean().getMobile());
            startActivity(intent);
            LoginUtil.loginOut();
        });
    }

    private void setTeamInfo(TeamBean teamBean) {
        // Status 1 locks the form as under review, status 3 reopens it for a new request, and any
        // other value leaves the form as it was.
        if (teamBean.getApprovalStatus() == 1) {
            handleHasApproval(teamBean);
        }else if(teamBean.getApprovalStatus() == 3){
            handleApprovalFail(teamBean);
        }
    }

    private void handleHasApproval(TeamBean teamBean) {
        // Shows the wait icon and the created_team remark, fills every field from the team,
        // disables all inputs and hides their arrow icons, and turns submit into a disabled blue
        // "审核中" button.
        mBinding.ivReviewStatus.setVisibility(View.VISIBLE);
        mBinding.tvRemark.setVisibility(View.VISIBLE);
        mBinding.llFailReason.setVisibility(View.GONE);

        String name = teamBean.getCompanyName();
        String industry = teamBean.getIndustry();
        String scale = teamBean.getStaffsize();
        String area = teamBean.getArea();
        String remark = teamBean.getRemark();

        mBinding.etTeamName.setText(name);
        mBinding.tvTeamIndustry.setText(industry);
        mBinding.tvTeamScale.setText(scale);
        mBinding.tvTeamArea.setText(area);
        mBinding.tvRemark.setText(String.format(getString(R.string.created_team), teamBean.getCompanyName()));

        mBinding.tvTeamArea.setTextColor(Color.parseColor("#6E6E6E"));
        mBinding.tvTeamIndustry.setTextColor(Color.parseColor("#6E6E6E"));
        mBinding.tvTeamScale.setTextColor(Color.parseColor("#6E6E6E"));

        mBinding.ivReviewStatus.setImageResource(R.mipmap.icon_result_wait);
        setLayoutEnable(false);

        mBinding.ivTeamArea.setVisibility(View.GONE);
        mBinding.ivTeamIndustry.setVisibility(View.GONE);
        mBinding.ivTeamScale.setVisibility(View.GONE);

        //设置提交按钮为禁用状态
        mBinding.tvCommit.setEnabled(false);
        mBinding.tvCommit.setBackgroundResource(R.drawable.shape_blue_unable);
        mBinding.tvCommit.setText("审核中");
    }


    /**
     * Fills the fields as in the review case but shows the rejection reason, using an empty string
     * when the remark is empty. It keeps the inputs enabled and makes submit a red "重新申请" button,
     * whose label later tells checkCanCommit to stay on red styles.
     */
    private void handleApprovalFail(TeamBean teamBean){
        mBinding.ivReviewStatus.setVisibility(View.VISIBLE);
        mBinding.tvRemark.setVisibility(View.GONE);
        mBinding.llFailReason.setVisibility(View.VISIBLE);

        String name = teamBean.getCompanyName();
        String industry = teamBean.getIndustry();
        String scale = teamBean.getStaffsize();
        String area = teamBean.getArea();

        mBinding.etTeamName.setText(name);
        mBinding.tvTeamIndustry.setText(industry);
        mBinding.tvTeamScale.setText(scale);
        mBinding.tvTeamArea.setText(area);
        mBinding.tvFailReason.setText(String.format(getString(R.string.refuse_reason),TextUtils.isEmpty(teamBean.getRemark())?"":teamBean.getRemark()));

        mBinding.tvTeamArea.setTextColor(Color.parseColor("#6E6E6E"));
        mBinding.tvTeamIndustry.setTextColor(Color.parseColor("#6E6E6E"));
        mBinding.tvTeamScale.setTextColor(Color.parseColor("#6E6E6E"));

        mBinding.ivReviewStatus.setImageResource(R.mipmap.icon_result_failure);
        setLayoutEnable(true);

        //设置提交按钮为激活状态
        mBinding.tvCommit.setEnabled(true);

        mBinding.tvCommit.setBackgroundResource(R.drawable.shape_red_9);
        mBinding.tvCommit.setText("重新申请");
    }

    /**
     * A disabled view does not fire click listeners, so this also blocks opening the industry,
     * scale and area pickers, not only typing the name.
     */
    private void setLayoutEnable(boolean isUseful){
        mBinding.etTeamName.setEnabled(isUseful);
        mBinding.tvTeamIndustry.setEnabled(isUseful);
        mBinding.tvTeamScale.setEnabled(isUseful);
        mBinding.tvTeamArea.setEnabled(isUseful);
    }

    @Override
    public void createNewTeamSuccess() {
        setLayoutEnable(false);
        mBinding.llFailReason.setVisibility(View.GONE);
        mBinding.tvRemark.setVisibility(View.VISIBLE);

        mBinding.tvCommit.setEnabled(false);
        mBinding.tvCommit.setBackgroundResource(R.drawable.shape_blue_unable);
        mBinding.tvCommit.setText("审核中");

        mBinding.ivReviewStatus.setImageResource(R.mipmap.icon_result_wait);
        mBinding.ivReviewStatus.setVisibility(View.VISIBLE);

        mBinding.ivTeamArea.setVisibility(View.GONE);
        mBinding.ivTeamIndustry.setVisibility(View.GONE);
        mBinding.ivTeamScale.setVisibility(View.GONE);
        mBinding.tvRemark.setText(String.format(getString(R.string.created_team), mBinding.etTeamName.getText().toString()));

    }

    @Override
    public void logoutSuccess(LogoutBean data) {
        ToastUtils.show("退出登录成功，请重新登录");
    }

    @Override
    public void failure() {

    }

    private void cityChoose(){
        // A province-and-city wheel with non-cyclic scrolling; config and listener are set again
        // on each open before the picker is shown.
        CityConfig cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .provinceCyclic(false)
                .cityCyclic(false)
                .build();
        cityConfig.setConfirmTextColorStr("#056FF8");
        cityConfig.setCancelTextColorStr("#999999");
        cityConfig.setLineColor("#ffffff");

        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份
                chooseCity="";

                if (province != null) {
                    chooseCity+=province.getName();
                }
                //城市
                if (city != null) {
                    chooseCity += city.getName();
                }
                mBinding.tvTeamArea.setText(chooseCity);
                mBinding.tvTeamArea.setTextColor(Color.parseColor("#6E6E6E"));
                // Any new choice hides the review icon and then rechecks whether submit is
                // allowed.
                mBinding.ivReviewStatus.setVisibility(View.GONE);
                checkCanCommit();

                Log.e(TAG, "onSelected: "+chooseCity );
            }
        });

        mPicker.showCityPicker();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case request_industry:
                // Only the presence of a result intent is checked; when none comes back the field
                // keeps its previous text.
                if(data!=null){
                    String industry=data.getStringExtra("industry");
                    mBinding.tvTeamIndustry.setText(industry);
                    mBinding.tvTeamIndustry.setTextColor(Color.parseColor("#6E6E6E"));
                    mBinding.ivReviewStatus.setVisibility(View.GONE);
                    checkCanCommit();
                }
                break;
            case request_person_scale:
                if(data!=null){
                    String personScale=data.getStringExtra("personScale");
                    mBinding.tvTeamScale.setText(personScale);
                    mBinding.tvTeamScale.setTextColor(Color.parseColor("#6E6E6E"));
                    mBinding.ivReviewStatus.setVisibility(View.GONE);
                    checkCanCommit();
                }
                break;
        }
    }


    /**
     * Submit is enabled only when the name is non-empty and no selector still shows "请选择". The
     * drawable follows the current label: while it reads "重新申请" the red pair is used, otherwise
     * the blue pair. For example, a rejected request with the name cleared gets the disabled red
     * background.
     */
    private void checkCanCommit() {
        if (TextUtils.isEmpty(mBinding.etTeamName.getText().toString()) || mBinding.tvTeamIndustry.getText().equals("请选择") ||
                mBinding.tvTeamScale.getText().equals("请选择") || mBinding.tvTeamArea.getText().equals("请选择")) {
            //设置提交按钮为禁用状态
            mBinding.tvCommit.setEnabled(false);

            if("重新申请".equals(mBinding.tvCommit.getText())){
                mBinding.tvCommit.setBackgroundResource(R.drawable.shape_red__unable_9);
            }else{
                mBinding.tvCommit.setBackgroundResource(R.drawable.shape_blue_unable);
            }
        } else {
            //设置提交按钮为激活状态
            mBinding.tvCommit.setEnabled(true);

            if("重新申请".equals(mBinding.tvCommit.getText())){
                mBinding.tvCommit.setBackgroundResource(R.drawable.shape_red_9);
            }else{
                mBinding.tvCommit.setBackgroundResource(R.drawable.shape_blue_able);
            }
        }
    }


    /**
     * 首次进入时屏蔽返回键
     */
    @Override
    public void onBackPressed() {
        // On first entry the back key does nothing, so the user can leave only by creating a team
        // or logging out.
        if(!isFirstEnter){
            super.onBackPressed();
        }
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
    public boolean getFitSystemWindow(){
        return false;
    }

    @Override
    public String returnTitle() {
        return "创建团队";
    }
}
