/*
 * Serializable record of menu and function ids with a MenuOprBean list, each holding one id;
 * Lombok @Data supplies accessors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户权限：菜单、功能及其下的操作
 */
@Data
public class PermissionsBean implements Serializable {

    private String menuId;
    private String functionId;
    private List<MenuOprBean> menuOpr;

    @Data
    public static class MenuOprBean implements Serializable {
        private String id;
    }
}
