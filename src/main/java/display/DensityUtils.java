package display;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class DensityUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
