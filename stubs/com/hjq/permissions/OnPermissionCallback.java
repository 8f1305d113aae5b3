// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not on
// Maven Central): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that were granted; allGranted tells whether that is all that were asked.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * The permissions that were refused; doNotAskAgain is true when Android will not ask again
     * for one of them (the user must grant it on the app's settings page).
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
