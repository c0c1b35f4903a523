/*
 * Empty request type with no fields, no Lombok annotation and only the default constructor.
 */
package com.evlaro.android.bean.bridge.req;

public class VideoReqBean {
}
