package app.util;

import android.app.Activity;
import android.os.Build;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;
import app.storage.StoragePaths;

/**
 * Shortcuts for the storage permission the app's file features need.
 */
public final class PermissionHelper {
    /** Asks for the storage permission set of this Android version. */
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        String[] permissions = Build.VERSION.SDK_INT >= 29 ? StoragePaths.Q_PERMISSIONS : StoragePaths.LEGACY_PERMISSIONS;
        new PermissionRequest(activity).permissions(permissions).request(callback);
    }

    /** Permission for sharing a book with its cover file: the storage set. */
    public static void requestPermission(Activity activity, PermissionCallback callback) {
        requestStoragePermission(activity, callback);
    }
}
