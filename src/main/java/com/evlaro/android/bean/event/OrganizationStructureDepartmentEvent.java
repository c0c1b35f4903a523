/*
 * An empty class: instances carry no state, so only the type tells them apart.
 */
package com.evlaro.android.bean.event;

public class OrganizationStructureDepartmentEvent {
}
