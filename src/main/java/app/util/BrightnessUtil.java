/*
 * Maps a slider value onto the window's brightness as a fraction of MAX, so 255 gives 1.0 and 128
 * gives about 0.5.
 */
package app.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window brightness from the reader's brightness slider (0..MAX).
 */
public final class BrightnessUtil {
    public static final int MAX = 255;

    public static void setBrightness(Activity activity, int progress) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = progress / (float) MAX;
        activity.getWindow().setAttributes(lp);
    }
}
