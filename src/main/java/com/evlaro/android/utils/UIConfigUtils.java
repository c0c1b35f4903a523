/*
 * Reads a JSON list of UI configuration entries saved in SPUtils under "uiConfigJson" and looks
 * entries up by business code. Each lookup re-reads and re-parses the stored JSON unless the
 * caller passes a preloaded list to the three-argument getUIConfigBean. Failures are logged and
 * turned into null or a "shown" default, never thrown.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.bean.UIConfigBean;

import java.lang.reflect.Type;
import java.util.List;

public class UIConfigUtils {
    private static final String TAG = "UIConfigUtils";
    /**
     * Returns null for empty input and for any Gson parse failure, so callers cannot tell the two
     * apart.
     */
    private static List<UIConfigBean> parseUiConfigJson(String uiConfigJson){
        if (TextUtils.isEmpty(uiConfigJson)) {
            LogUtils.w(TAG, "JSON is empty or null");
            return null;
        }
        try {
            Type type = new TypeToken<List<UIConfigBean>>(){}.getType();
            return new Gson().fromJson(uiConfigJson,type);
        }catch (Exception e){
            LogUtils.e(TAG,"JSON parsing failed");
            return null;
        }

    }

    /**
     * 读取存储在SP中的UI配置并解析为配置列表
     * @param context 上下文
     * @return 配置列表，如果读取失败则返回null
     */
    public static List<UIConfigBean> getUIConfigList(Context context) {
        // The context is not used; the read goes through SPUtils only.
        try {
            SPUtils spUtils = SPUtils.getInstance();
            String uiConfigJsonFromSP = spUtils.getString("uiConfigJson","");
            return parseUiConfigJson(uiConfigJsonFromSP);
        }catch (Exception e){
            LogUtils.e(TAG,"Failed to load config from SP");
            return null;
        }
    }

    /**
     * 重载方法1：通过Context和businessCode获取配置
     * （查询SP->调用方法2）
     * @param context 上下文
     * @param businessCodeInput 业务编码
     * @return 找到的配置对象
     */
    public static UIConfigBean getUIConfigBean(Context context, String businessCodeInput) {
        List<UIConfigBean> allUIConfigBeans = getUIConfigList(context);
        return getUIConfigBean(context, businessCodeInput, allUIConfigBeans);
    }

    /**
     *  重载方法2：通过Context、businessCode和预加载的configList查询
     * @param context 上下文（暂时不需要，可以忽略）
     * @param businessCodeInput 业务编码
     * @param uiConfigBeans 预加载的配置列表
     * @return 找到的配置对象
     */
    public static UIConfigBean getUIConfigBean(Context context, String businessCodeInput, List<UIConfigBean> uiConfigBeans){
        if (uiConfigBeans == null) {
            LogUtils.w(TAG, "Config list is null");
            return null;
        }
        try {
            // This is a linear scan that returns the first match. A null businessCodeInput throws
            // here, the catch logs it, and null is returned.
            for (UIConfigBean uiConfigBean : uiConfigBeans){
                if (businessCodeInput.equals(uiConfigBean.getBusinessCode())){
                    return uiConfigBean;
                }
            }
            LogUtils.w(TAG,"No config found for: " + businessCodeInput);
        }catch (Exception e){
            LogUtils.e(TAG,"Search error for: " + businessCodeInput);
        }
        return null;
    }

    /**
     * 此页面是否隐藏
     */
    public static boolean isViewHidden(Context context, String businessCode) {
        UIConfigBean uiConfigBean = getUIConfigBean(context, businessCode);
        // Hidden only when the entry exists and getIsHidden() equals 1. Any other value, or no
        // entry, means visible.
        if (uiConfigBean == null || uiConfigBean.getIsHidden() != 1) {
            return false; // 默认显示
        } else {
            return true;
        }
    }
}
