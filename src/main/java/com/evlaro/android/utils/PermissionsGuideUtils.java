/*
 * Shows bottom-anchored dialogs that explain which permissions were refused, and sends the user to
 * the system permission page. `showCommonPermissionDialog` runs only when a stored flag allows it,
 * while `showUserTriggeredPermissionDialog` always runs. Both pass through
 * `showPermissionDialogInternal`, which turns a `PermissionType` into a numbered list of the
 * public label strings. `showRImDialog` builds the same dialog but takes its content text straight
 * from the caller.
 */
package com.evlaro.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;

import java.util.List;

/**
 * 封装权限提示框
 */
public class PermissionsGuideUtils {

	/**
	 * These public static labels are read each time a dialog is built, so changing one affects
	 * every later dialog.
	 */
	public static String storagePermissionText = "存储空间/媒体和文件访问权限";

	public static String audioPermissionText = "麦克风权限";

	public static String cameraPermissionText = "相机权限";

	public static String locationPermissionText = "位置/定位权限";

	public static String contactPermissionText = "通讯录权限";
	public static String manageStoragePermissionText = "管理文件权限";

	public static String commonTitle = "权限被拒绝，为保证APP功能正常使用，请手动开启下列权限:";

	public static String imTitle = "权限被拒绝，为保证聊天/音视频功能正常使用，请手动开启下列权限:";

	//展示指定标题和内容的权限弹框，点击去设置，跳转到权限设置页面
	public static void showRImDialog(final Context context, String title, String contentMessage, List<String> permissions) {
		final Dialog dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
		LinearLayout layout = (LinearLayout)LayoutInflater.from(context)
				.inflate(R.layout.popup_permission_data, null);
		dialog.setContentView(layout);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(true); // 外部点击取消
		dialog.setCancelable(true);
		// The dialog is shown before its texts are set. This works because the text views come
		// from the same inflated layout object.
		dialog.show();

		TextView tv_title = layout.findViewById(R.id.tv_title);
		TextView tv_content = layout.findViewById(R.id.tv_content);
		tv_title.setText("" + title);
		tv_content.setText("" + contentMessage);

		TextView left = layout.findViewById(R.id.tv_left);
		TextView right = layout.findViewById(R.id.tv_right);
		// The left button only closes the dialog. The right button also opens the permission
		// settings page for the given permission list.
		left.setOnClickListener(v -> dialog.dismiss());
		right.setOnClickListener(v -> {
			dialog.dismiss();
			XXPermissions.startPermissionActivity(context, permissions);
		});
	}


	//通用弹框
	public static void showCommonPermissionDialog(final Context context, String title, PermissionType permissionType, List<String> permissions) {
		// The flag "visibleType" defaults to false, so without a stored true this method shows
		// nothing.
		boolean visibleType = SPUtils.getInstance().getBoolean("visibleType", false);
		if (!visibleType) {
			return;
		}

		showPermissionDialogInternal(context, title, permissionType, permissions);
	}

	//用户主动触发弹框
	public static void showUserTriggeredPermissionDialog(final Context context, String title, PermissionType permissionType, List<String> permissions) {
		showPermissionDialogInternal(context, title, permissionType, permissions);
	}

	private static void showPermissionDialogInternal(final Context context, String title, PermissionType permissionType, List<String> permissions) {
		final Dialog dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
		LinearLayout layout = (LinearLayout)LayoutInflater.from(context)
				.inflate(R.layout.popup_permission_data, null);
		dialog.setContentView(layout);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(true); // 外部点击取消
		dialog.setCancelable(true);
		dialog.show();

		TextView tv_title = layout.findViewById(R.id.tv_title);
		TextView tv_content = layout.findViewById(R.id.tv_content);

		// Each case yields numbered lines. For camera_and_storage the result is
		// "1、相机权限\n2、存储空间/媒体和文件访问权限\n". The single-permission cases have no trailing newline,
		// except manage_storage.
		StringBuffer sb = new StringBuffer("");
		switch (permissionType) {
			case storage:
				sb.append("1、" + storagePermissionText);
				break;
			case audio:
				sb.append("1、" + audioPermissionText);
				break;
			case camera:
				sb.append("1、" + cameraPermissionText);
				break;
			case location:
				sb.append("1、" + locationPermissionText);
				break;
			case camera_and_storage:
				sb.append("1、" + cameraPermissionText + "\n").append("2、" + storagePermissionText + "\n");
				break;
			case contact:
				sb.append("1、" + contactPermissionText);
				break;
			case manage_storage:
				sb.append("1、" + manageStoragePermissionText + "\n");
				break;
			case camera_and_storage_audio:
				sb.append("1、" + cameraPermissionText + "\n").append("2、" + storagePermissionText + "\n").append("3、" + audioPermissionText + "\n");
				break;
			case camera_and_manage_storage:
				sb.append("1、" + cameraPermissionText + "\n").append("2、" + manageStoragePermissionText + "\n");
				break;
		}

		tv_title.setText("" + title);
		tv_content.setText("" + sb.toString());

		TextView left = layout.findViewById(R.id.tv_left);
		TextView right = layout.findViewById(R.id.tv_right);
		left.setOnClickListener(v -> dialog.dismiss());
		right.setOnClickListener(v -> {
			dialog.dismiss();
			XXPermissions.startPermissionActivity(context, permissions);
		});
	}

	//封装权限类型
	public enum PermissionType {

		//枚举可以在内部定义构造函数
		storage(1, "存储空间权限"), audio(2, "麦克风权限"), camera(3, "相机权限"), location(4, "定位权限"),
		camera_and_storage(5, "相机/存储空间"), contact(6, "通讯录"), manage_storage(7, "管理内存卡权限"),
		camera_and_storage_audio(8, "相机/存储空间/麦克风"), camera_and_manage_storage(9, "相机/存储空间/麦克风");

		int type;
		String desc;

		PermissionType(int type, String desc) {
			this.type = type;
			this.desc = desc;
		}

		public int getType() {
			return type;
		}

		/**
		 * Enum constants are singletons, so these setters change the value for every user of that
		 * constant.
		 */
		public void setType(int type) {
			this.type = type;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
	}

}
