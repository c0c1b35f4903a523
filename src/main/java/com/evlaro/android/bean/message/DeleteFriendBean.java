/*
 * An empty class: no fields, no methods, only the default constructor.
 */
package com.evlaro.android.bean.message;

public class DeleteFriendBean {
}
