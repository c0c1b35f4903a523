/*
 * Empty type with no fields, annotations or methods beyond the default constructor.
 */
package com.evlaro.android.bean.circle;

public class DeleteCommentBean {
}
