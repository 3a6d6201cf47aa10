// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): remote config (FlurryConfig); nothing is fetched, so every value is its default.
package analytics.api;

import com.flurry.sdk.RemoteConfigCore;

public final class RemoteConfig {
    public static RemoteConfig instance;
    public final RemoteConfigCore core = new RemoteConfigCore();

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public void fetch() {
    }
}
