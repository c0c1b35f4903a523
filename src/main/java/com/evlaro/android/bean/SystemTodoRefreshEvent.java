/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.evlaro.android.bean;

public class SystemTodoRefreshEvent {
}
