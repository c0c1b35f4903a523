/*
 * Checks a menu-and-function permission pair by handing the two ids to UserPermissionUtils; a null
 * list or any size other than two is refused.
 */
package com.evlaro.android.utils;

import java.util.List;

/**
 * 管理权限校验
 */
public class ManagerPermissionUtil {

    /**
     * 校验菜单和功能权限：ids 依次为 菜单id、功能id，其他个数返回 false
     */
    public static boolean checkModulePermission(List<String> ids) {
        return ids != null && ids.size() == 2 && UserPermissionUtils.checkMenuFunctionPermission(ids.get(0), ids.get(1));
    }
}
