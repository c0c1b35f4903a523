/*
 * Displays a scan result passed from another screen: startActivity puts the text under the
 * scanResult extra and initData reads it back into the result view.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityScanResultBinding;

public class ScanResultActivity extends BaseBindingActivity<ActivityScanResultBinding> {

    public static void startActivity(Context context, String scanResult) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("scanResult", scanResult);
        context.startActivity(intent);
    }

    @Override
    public ActivityScanResultBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_scan_result);
    }

    @Override
    public String returnTitle() {
        return "扫码结果";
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

    }

    @Override
    public void initData() {
        // If the extra is missing, concatenation with the empty string turns null into the literal
        // text null, so the view always receives a non-null string.
        String scanResult = getIntent().getStringExtra("scanResult");
        ((ActivityScanResultBinding)mBinding).tvScanResult.setText(scanResult + "");
    }

    @Override
    public void initView() {

    }
}
