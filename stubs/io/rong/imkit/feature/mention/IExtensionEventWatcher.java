/*
 * Stand-in for the RongCloud IM SDK (not served): IExtensionEventWatcher, told of each text the input bar sends.
 */
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Message;

public interface IExtensionEventWatcher {
    void onSendToggleClick(Message message);
}
