package lqbo.slin.superrd.dialogx.interfaces;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Base of the library's dialogs. Remembers the activity in front (initActivity) so dialogs can be
 * shown without passing a context; each dialog keeps the activity it was shown on.
 */
public abstract class BaseDialog {
    public static WeakReference<Activity> topActivity;
    public Activity ownerActivity;

    public static void initActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    public Activity getOwnerActivity() {
        return ownerActivity;
    }

    public abstract void dismiss();
}
