/*
 * Carries no fields, so any meaning comes only from the class type itself.
 */
package com.evlaro.android.bean.event;

public class ChangeCompanyEvent {
}
