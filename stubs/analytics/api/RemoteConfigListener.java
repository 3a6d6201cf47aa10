// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): remote config listener (FlurryConfigListener).
package analytics.api;

public interface RemoteConfigListener {
    void onFetchResult(boolean fetchSuccess);

    void onConfigReady();

    void onConfigActivated(boolean isUpdatedFromServer);

    void onFetchUnchanged();
}
