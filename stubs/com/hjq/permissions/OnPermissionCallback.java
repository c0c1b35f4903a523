// Stand-in for com.hjq:xxpermissions (OnPermissionCallback), not served: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param all         true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions   the permissions that are refused
     * @param doNotAskAgain true when Android will not ask again for one of them
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
