/*
 * Keeps one shared static loading dialog for the whole app. `showProgress` creates it only when
 * none exists, and `dismissProgress` closes it and clears the reference, so each show needs a
 * matching dismiss before a new dialog can appear.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.util.Log;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 网络loading显示和取消的方法类
 */

public class NetworkProgressUtil {
	private static final String TAG = "NetworkProgressUtil";

	public static PromptDialog promptDialog;

	//显示进度对话框1
	public static void showProgress(Activity activityContext) { showProgress(activityContext, "");}

	//显示进度对话框2
	public static void showProgress(Activity activityContext, String text) {
		Log.e(TAG, "showProgress: ");
		// If a dialog already exists, the call does nothing and the new text is ignored.
		if (promptDialog == null) {
			promptDialog = new PromptDialog(activityContext);
			//设置对话框背景透明
			promptDialog.getDefaultBuilder().backAlpha(0);
			promptDialog.getDefaultBuilder().backColor(0x1E1E1E);
			promptDialog.getDefaultBuilder().roundAlpha(154);
			promptDialog.showLoading(text);
		}
	}

	//取消显示进度对话框
	public static void dismissProgress() {
		Log.e(TAG, "dismissProgress: ");

		if (promptDialog != null) {
			promptDialog.dismissImmediately();
			promptDialog.onDetach();
			// Clearing the field lets the next `showProgress` call build a new dialog, possibly
			// for a different activity.
			promptDialog = null;
		}
	}

}
