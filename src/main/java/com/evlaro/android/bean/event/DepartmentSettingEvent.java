/*
 * Holds no data, so instances differ only by their class type.
 */
package com.evlaro.android.bean.event;

public class DepartmentSettingEvent {
}
