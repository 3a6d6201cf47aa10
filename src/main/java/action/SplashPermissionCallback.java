package action;

import java.util.List;

import app.permission.PermissionCallback;

import lqbo.slin.superrd.activity.SplashActivity;

/**
 * Answer to the splash's storage permission request: granted or not, the start goes on.
 */
public final class SplashPermissionCallback implements PermissionCallback {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant is followed by onDenied, which goes on.
        if (all) {
            SplashActivity.navigateOnStart(activity);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        SplashActivity.navigateOnStart(activity);
    }
}
