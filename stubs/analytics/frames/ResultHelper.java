// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): shared static helpers (permission check, power of two).
package analytics.frames;

import android.content.pm.PackageManager;

public final class ResultHelper {
    public static boolean hasPermission(String permission) {
        return AppContextHolder.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int nextPowerOfTwo(int value) {
        return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }
}
