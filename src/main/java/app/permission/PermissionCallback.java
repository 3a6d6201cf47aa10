package app.permission;

import java.util.List;

/**
 * Result of a PermissionRequest. onGranted gets the granted permissions (all = every asked one);
 * onDenied gets the refused ones (never = the system will not ask again).
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
