/*
 * Wraps permission checks and runtime permission requests. The requests go through
 * `RxPermissions`, which is bound to a `FragmentActivity`. Both request methods call the caller's
 * listener from `onComplete`, whether or not the permission was granted. The methods only log or
 * show a toast when a permission is denied.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.interfaces.OnRequirePermissionCompleteListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class PermissionsUtil {

	private static final String TAG = "PermissionsUtil";

	/**
	 * 是否缺少权限
	 *
	 * @param permission 权限字符串
	 * @return true:缺少  false:不缺少
	 */
	public static boolean lacksPermission(Context mContexts, String permission) {
		// Returns true only for `PERMISSION_DENIED`, so true means the permission is still needed.
		return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
	}

	/**
	 * Emits one `Permission` result for each requested name. Each result is only logged as
	 * granted, denied, or denied with "don't ask again".
	 */
	public static void requestEach(OnRequirePermissionCompleteListener onRequirePermissionCompleteListener,
								   FragmentActivity activity, String... permissions) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		rxPermissions
				.requestEach(permissions)
				.subscribe(new Observer<Permission>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Permission permission) {
						if (permission.granted) {
							// `permission.name` 已经授予...
							Log.d(TAG, permission.name + " is granted.");
						} else if (permission.shouldShowRequestPermissionRationale) {
							// 拒绝权限请求，但不勾选“不再询问”
							Log.d(TAG, permission.name + " is denied. More info should be provided.");
						} else {
							// 拒绝权限和“不再询问”请求
							Log.d(TAG, permission.name + " is denied.");
						}
					}

					// Errors are swallowed, and the listener is not called on this path.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						// Runs after every result has been emitted, including when all permissions
						// were denied.
						onRequirePermissionCompleteListener.onComplete();
					}
				});
	}

	/**
	 * Requests one permission and receives a single Boolean that says whether it was granted.
	 */
	public static void requestSingle(String permissions, FragmentActivity activity, OnRequirePermissionCompleteListener onRequirePermissionCompleteListener) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		rxPermissions
				.request(permissions)//请求单个权限
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						if (!aBoolean) {
							// Shows a toast on denial, after which the completion callback still
							// runs.
							ToastUtils.show("您拒绝了权限，将会导致程序部分功能无法使用！");
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						onRequirePermissionCompleteListener.onComplete();
					}
				});
	}
}
