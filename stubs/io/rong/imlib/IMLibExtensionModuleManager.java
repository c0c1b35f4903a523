/*
 * Stand-in for the RongCloud IM SDK (not served): IMLibExtensionModuleManager. No extension module (calls and
 * the like) is loaded here, so none holds the camera or the microphone.
 */
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

public class IMLibExtensionModuleManager {

    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** Whether a loaded module is using the resource. */
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }
}
