// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): event logging helper; nothing is sent.
package analytics;

import android.app.Activity;

public final class AnalyticsHelper {
    private static AnalyticsHelper instance;

    public static synchronized AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public void record(Activity activity, String event) {
    }
}
