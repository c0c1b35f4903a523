/*
 * Has no fields, so an instance signals nothing beyond its class type.
 */
package com.evlaro.android.bean.event;

public class WorkCircleEvent {
}
