// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the agent's capability check (the SDK needs API 16 or later).
package analytics.api;

import android.os.Build;

public final class AnalyticsAgent {
    public static boolean isCapable() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
