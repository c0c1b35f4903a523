/*
 * Answers permission checks against a JSON list saved in SPUtils under "permissionJson". Each
 * check reads, logs and parses that string again, then scans the list linearly. Empty or
 * unparsable-to-null data means no permission.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.bean.PermissionsBean;

import java.lang.reflect.Type;
import java.util.List;

public class UserPermissionUtils {
    private static final String TAG = "UserPermissionUtils";

    /**
     * Matches on functionId alone, so a grant under any menu is enough.
     */
    public static boolean checkFunctionPermission(String functionId) {
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "initPermission: " + permissionJson);
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        Gson gson = new Gson();
        // This check comes after the Gson setup, so an empty store returns false without parsing.
        if (TextUtils.isEmpty(permissionJson)) {
            return false;
        }
        List<PermissionsBean> permissionsBeans = gson.fromJson(permissionJson, type);
        if (permissionsBeans == null) {
            return false;
        }
        boolean havePermission = false;
        for (PermissionsBean permissionsBean : permissionsBeans) {
            // Null list elements, as Gson can produce from JSON nulls, are skipped.
            if(permissionsBean == null){
                continue;
            }
            if (permissionsBean.getFunctionId().equals(functionId)) {
                havePermission = true;
                break;
            }
        }
        return havePermission;
    }

    /**
     * 校验菜单和功能权限
     */
    public static boolean checkMenuFunctionPermission(String menuId, String functionId) {
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "checkMenuFunctionPermission: " + permissionJson);
        // Both ids must be non-empty. A permission counts only when its menuId and functionId both
        // equal the inputs.
        if (TextUtils.isEmpty(permissionJson) || TextUtils.isEmpty(menuId) || TextUtils.isEmpty(functionId)) {
            return false;
        }
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<PermissionsBean> permissionsBeans = gson.fromJson(permissionJson, type);
        if (permissionsBeans == null) {
            return false;
        }
        boolean havePermission = false;
        for (PermissionsBean permissionsBean : permissionsBeans) {
            if (permissionsBean == null) {
                continue;
            }
            // The inputs go on the left of equals, so entries with a null menuId or functionId
            // simply fail to match.
            if (menuId.equals(permissionsBean.getMenuId()) && functionId.equals(permissionsBean.getFunctionId())) {
                havePermission = true;
                break;
            }
        }
        return havePermission;
    }
}
