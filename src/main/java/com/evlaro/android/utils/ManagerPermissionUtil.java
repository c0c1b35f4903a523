package com.evlaro.android.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.bean.PermissionsBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 管理权限校验
 */
public class ManagerPermissionUtil {

    /**
     * 按层级校验权限：ids 依次为 菜单id、功能id、操作id，给出几级就校验几级
     */
    public static boolean checkModulePermission(List<String> ids) {
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        if (TextUtils.isEmpty(permissionJson) || ids == null || ids.isEmpty()) {
            return false;
        }
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> permissionsBeans = new Gson().fromJson(permissionJson, type);
        if (permissionsBeans == null) {
            return false;
        }
        for (PermissionsBean permissionsBean : permissionsBeans) {
            if (permissionsBean == null || !ids.get(0).equals(trim(permissionsBean.getMenuId()))) {
                continue;
            }
            if (ids.size() > 1 && !ids.get(1).equals(trim(permissionsBean.getFunctionId()))) {
                continue;
            }
            if (ids.size() < 3) {
                return true;
            }
            List<PermissionsBean.MenuOprBean> menuOprBeans = permissionsBean.getMenuOpr();
            if (menuOprBeans == null) {
                continue;
            }
            for (PermissionsBean.MenuOprBean menuOprBean : menuOprBeans) {
                if (menuOprBean != null && ids.get(2).equals(trim(menuOprBean.getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
