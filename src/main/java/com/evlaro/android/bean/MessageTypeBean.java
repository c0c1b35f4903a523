/*
 * Empty class with no fields, so only inherited Object methods apply.
 */
package com.evlaro.android.bean;

public class MessageTypeBean {
}
