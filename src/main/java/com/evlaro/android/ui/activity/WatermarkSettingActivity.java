/*
 * Edits the company watermark settings for three areas: contacts, chat and important screens. Each
 * area has an on/off switch, kept as the selected state of its image button, and a type, where 1
 * is personal and 2 is enterprise. initData asks the presenter for the current settings. On
 * success initWatermarkSettings fills the switches, labels and type fields and caches them in
 * SPUtils. Tapping a row records the area in currentWaterType and opens a bottom wheel dialog
 * whose choice goes through setWaterMark. Save sends all six values with tokens, and success
 * closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.bean.CommonListBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.databinding.ActivityWatermarkSettingBinding;
import com.evlaro.android.mvp.contract.WatermarkSettingContract;
import com.evlaro.android.mvp.presenter.WatermarkSettingPresenter;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 设置水印
 */
public class WatermarkSettingActivity  extends BaseBindingActivity<ActivityWatermarkSettingBinding> implements WatermarkSettingContract.View {

    /**
     * The type per area (1 personal, 2 enterprise), sent on save. These fields stay 0 until loaded
     * or chosen.
     */
    private int contact_watermark_value;
    private int chat_watermark_value;
    private int important_watermark_value;
    /**
     * Which area the open dialog edits: 1 contacts, 2 chat, 3 important. It is set by a row click
     * before the dialog opens and read by setWaterMark.
     */
    private int currentWaterType;
    private WatermarkSettingPresenter watermarkSettingPresenter;
    /**
     * Rebuilt each time the dialog opens. The wheel adapter and its selection listener both read
     * it.
     */
    private ArrayList<CommonListBean> waterList;

    @Override
    public void initPresenter() {
        watermarkSettingPresenter = new WatermarkSettingPresenter(this);

    }
    @Override
    public ActivityWatermarkSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(WatermarkSettingActivity.this, R.layout.activity_watermark_setting);
    }

    @Override
    public void initView() {
        mBinding.llContactWatermark.setOnClickListener(view -> {//水印样式
            currentWaterType = 1;
            showWatermarkDialog();
        });
        mBinding.llChatWatermark.setOnClickListener(view -> {//水印样式
            currentWaterType = 2;
            showWatermarkDialog();
        });
        mBinding.llImportantWatermark.setOnClickListener(view -> {//水印样式
            currentWaterType = 3;
            showWatermarkDialog();
        });

        mBinding.ibContactWatermark.setOnClickListener(view -> {//通讯录水印
            // Turning a switch off also resets that area's type to 1 and its label to personal.
            // Turning it on keeps the current type. Example: enterprise and on, tap once, it
            // becomes off with type 1; tap again, it becomes on with type personal.
            if (mBinding.ibContactWatermark.isSelected()) {
                mBinding.ibContactWatermark.setSelected(false);
                contact_watermark_value = 1;
                mBinding.tvContactWatermarkDesc.setText("个人水印");
            } else {
                mBinding.ibContactWatermark.setSelected(true);
            }
        });

        mBinding.ibChatWatermark.setOnClickListener(view -> {//消息界面水印
            if (mBinding.ibChatWatermark.isSelected()) {
                mBinding.ibChatWatermark.setSelected(false);
                chat_watermark_value = 1;
                mBinding.tvChatWatermarkDesc.setText("个人水印");
            } else {
                mBinding.ibChatWatermark.setSelected(true);
            }
        });

        mBinding.ibImportantWatermark.setOnClickListener(view -> {//重要界面水印
            if (mBinding.ibImportantWatermark.isSelected()) {
                mBinding.ibImportantWatermark.setSelected(false);
                important_watermark_value = 1;
                mBinding.tvImportantWatermarkDesc.setText("个人水印");
            } else {
                mBinding.ibImportantWatermark.setSelected(true);
            }
        });

        // Sends whatever the switches and type fields hold at this moment.
        mBinding.tvSave.setOnClickListener(view -> { //保存
            saveWatermarkSetting();
        });
    }

    @Override
    public void initData() {
        getWatermarkSettings();
    }

    @Override
    public String returnTitle() {
        return "安全水印";
    }


    private void getWatermarkSettings() {
        // Both ids default to empty strings when there is no profile or no company.
        String userId = "", companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        // With no company id no request is made, so the switches and labels keep their layout
        // defaults and the type fields stay 0.
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("companyId", companyId);
        // The map returned by TokenManager.addTokens is the one that is sent, not mHashMap.
        HashMap<String, String> params = TokenManager.addTokens(mHashMap);
        watermarkSettingPresenter.getWatermarkByCompanyId(params);
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        initWatermarkSettings(watermarkBean);
    }

    private void initWatermarkSettings(WatermarkBean watermarkBean) {//初始化水印
        // A status of 1 turns the switch on; any other status turns it off.
        mBinding.ibContactWatermark.setSelected(watermarkBean.getAddressBookWatermarkStatus() == 1);
        mBinding.ibChatWatermark.setSelected(watermarkBean.getChatWatermarkStatus() == 1);
        mBinding.ibImportantWatermark.setSelected(watermarkBean.getImportantWatermarkStatus() == 1);
        // Only types 1 and 2 update the label and field. Any other value leaves both as they were.
        if(watermarkBean.getAddressBookWatermark()==1){//个人水印
            mBinding.tvContactWatermarkDesc.setText("个人水印");
            contact_watermark_value=1;
        }else if(watermarkBean.getAddressBookWatermark()==2){//企业
            mBinding.tvContactWatermarkDesc.setText("企业水印");
            contact_watermark_value=2;
        }
        if(watermarkBean.getChatWatermark()==1){//个人水印
            mBinding.tvChatWatermarkDesc.setText("个人水印");
            chat_watermark_value=1;
        }else if(watermarkBean.getChatWatermark()==2){//企业
            mBinding.tvChatWatermarkDesc.setText("企业水印");
            chat_watermark_value=2;
        }
        if(watermarkBean.getImportantWatermark()==1){//个人水印
            mBinding.tvImportantWatermarkDesc.setText("个人水印");
            important_watermark_value=1;
        }else if(watermarkBean.getImportantWatermark()==2){//企业
            mBinding.tvImportantWatermarkDesc.setText("企业水印");
            important_watermark_value=2;
        }

        // A status of 0 forces the type field to 1 after the label is set. So status 0 with type 2
        // shows the enterprise label but would save 1.
        if (watermarkBean.getAddressBookWatermarkStatus() == 0) {//0-关 1-开
            contact_watermark_value=1;
        }
        if (watermarkBean.getChatWatermarkStatus() == 0) {//0-关 1-开
            chat_watermark_value=1;
        }

        if (watermarkBean.getImportantWatermarkStatus() == 0) {//0-关 1-开
            important_watermark_value=1;
        }

        //保存到本地
        SPUtils.getInstance().putBoolean("key_contact_watermark_lb", mBinding.ibContactWatermark.isSelected());
        // The cached booleans are the switch states just set. The cached types are the raw server
        // values, not the adjusted fields.
        SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());
        SPUtils.getInstance().putBoolean("key_chat_watermark_lb", mBinding.ibChatWatermark.isSelected());
        SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());
        SPUtils.getInstance().putBoolean("key_important_watermark_lb", mBinding.ibImportantWatermark.isSelected());
        SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());
    }

    //水印类型选择器
    private void showWatermarkDialog() {
        // Values are kept as the strings "1" and "2". setWaterMark parses them back to ints.
        waterList = new ArrayList<>();
        waterList.add(new CommonListBean("1", "个人水印"));
        waterList.add(new CommonListBean("2", "企业水印"));
        Dialog dialog;
        //样式
        dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelView = view.findViewById(R.id.wheelview);
        dialog.setContentView(view);
        //底部分布
        Window window = dialog.getWindow();
        // The dialog is pinned to the bottom of the screen at full width and its content height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // 设置是否循环滚动
        wheelView.setCyclic(false);
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return waterList.size();
            }

            @Override
            public Object getItem(int index) {
                return waterList.get(index).getDesc();
            }

            @Override
            public int indexOf(Object o) {
                return waterList.indexOf(o);
            }
        });
        // Each reported selection is applied at once and closes the dialog. The wheel index
        // matches waterList because the adapter serves that same list.
        wheelView.setOnItemSelectedListener(index -> {
            CommonListBean commonListBean = waterList.get(index);
            setWaterMark(commonListBean.getValue(), commonListBean.getDesc());
            dialog.dismiss();
        });
    }

    private void setWaterMark(String waterMarkType, String waterMarkName) {//设置水印
        // currentWaterType chooses which field and label change. Any value other than 1–3 changes
        // nothing.
        switch (currentWaterType) {
            case 1:
                contact_watermark_value=Integer.valueOf(waterMarkType);
                mBinding.tvContactWatermarkDesc.setText(waterMarkName);
                break;
            case 2:
                chat_watermark_value=Integer.valueOf(waterMarkType);
                mBinding.tvChatWatermarkDesc.setText(waterMarkName);
                break;
            case 3:
                important_watermark_value=Integer.valueOf(waterMarkType);
                mBinding.tvImportantWatermarkDesc.setText(waterMarkName);
                break;
        }
    }

    private void saveWatermarkSetting() {//更新水印
        // Unlike the load path, there is no empty-company check here, so empty ids are sent as
        // they are.
        String userId = "", companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("companyId", companyId);
        // Each status is 1 if the switch is selected, otherwise 0. Each type is its field as text.
        // Example: contacts on with enterprise sends addressBookWatermarkStatus "1" and
        // addressBookWatermark "2".
        mHashMap.put("addressBookWatermarkStatus", "" + (mBinding.ibContactWatermark.isSelected() ? 1 : 0));
        mHashMap.put("addressBookWatermark", "" + contact_watermark_value);
        mHashMap.put("chatWatermarkStatus", "" + (mBinding.ibChatWatermark.isSelected() ? 1 : 0));
        mHashMap.put("chatWatermark", "" + chat_watermark_value);
        mHashMap.put("importantWatermarkStatus", "" + (mBinding.ibImportantWatermark.isSelected() ? 1 : 0));
        mHashMap.put("importantWatermark", "" + important_watermark_value);
        HashMap<String, String> params = TokenManager.addTokens(mHashMap);
        watermarkSettingPresenter.updateWatermark(params);
    }


    @Override
    public void updateWatermarkSuccess() {
        // Closes the screen only after the update succeeds. failure is empty, so on error the
        // screen stays open with the user's edits.
        finish();
    }

    @Override
    public void failure() {

    }
}
