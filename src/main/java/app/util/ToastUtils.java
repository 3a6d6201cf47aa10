/*
 * Static entry points that wrap a message in a ToastRunnable of a fixed type and post it to
 * App.mainHandler. The toast therefore appears later on that handler's thread, whichever thread
 * calls. The types used are 0, 2, 3, 4 and 5.
 */
package app.util;

import androidx.annotation.NonNull;

import app.toast.Toaster;
import lqbo.slin.superrd.App;

public class ToastUtils {
    /** The type index of error toasts. */
    public static final int ERROR_TYPE = 0;

    static {
        // This runs once, on the first show call.
        Toaster.textSize = 14;
        // Class initialisation runs before any method body here, so Toaster is configured before
        // the first toast is posted.
        Toaster.initialized = true;
    }

    public static void showError(@NonNull String message) {
        ToastRunnable toast = new ToastRunnable(message, ERROR_TYPE);
        App.mainHandler.post(toast);
    }

    public static void showWarning(@NonNull String message) {
        ToastRunnable toast = new ToastRunnable(message, 2);
        App.mainHandler.post(toast);
    }

    public static void showInfo(@NonNull String message) {
        ToastRunnable toast = new ToastRunnable(message, 3);
        App.mainHandler.post(toast);
    }

    public static void showSuccess(@NonNull String message) {
        ToastRunnable toast = new ToastRunnable(message, 4);
        App.mainHandler.post(toast);
    }

    /**
     * Same as showDefault: type 5, which ToastRunnable treats as its default style.
     */
    public static void show(@NonNull String message) {
        showDefault(message);
    }

    public static void showDefault(@NonNull String message) {
        ToastRunnable toast = new ToastRunnable(message, 5);
        App.mainHandler.post(toast);
    }

}
