/*
 * Stand-in for the RongCloud IM SDK (not served): IViewProviderListener, the list's listener that the
 * conversation screen hands to the message item providers.
 */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
