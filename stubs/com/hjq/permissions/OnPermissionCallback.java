/*
 * Stand-in for the XXPermissions library (not served by Maven Central): the answer to a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
