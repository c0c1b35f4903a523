/*
 * Holds shared loading settings in a serializable Lombok bean with generated accessors, equality,
 * toString and both constructors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 公共配置
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CommonConfigBean implements Serializable {

    private String loadingInterval; /* loading间隔 */
    private String loadingRetryNum;/*重新加载的重试次数*/
    private String loadingTimeout;/*超时时间 */
    private String loadingLinkTimeout;/*连接超时时间*/
    /**
     * Boxed Boolean, so it is null when left unset.
     */
    private Boolean visibleType;

}
