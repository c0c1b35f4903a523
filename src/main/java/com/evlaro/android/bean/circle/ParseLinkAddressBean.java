package com.evlaro.android.bean.circle;

import lombok.Data;

/* 名称：解析得到的缩略图
 */
@Data
public class ParseLinkAddressBean {

    /**
     * Lombok names the getter isSuccessOrFail(); when unset it stays false.
     */
    boolean successOrFail; //连接是正常解析
    String url; //链接地址
    String urlTitle;  //链接标题
    String urlImg;    //预览图
    String cacheOldImg; //解析链接后, 保存至平台, 获取到新的访问key地址
}
