// Stand-in for XXPermissions' OnPermissionPageCallback (not served), written from this app's
// callers: the answer after the user comes back from the app's system settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    /** Every permission asked for is granted now. */
    void onGranted();

    /** At least one permission asked for is still denied. */
    void onDenied();
}
