// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the app's new foreground/background state.
package analytics.frames;

import com.flurry.sdk.AppState;

public class AppStateChange {
    public AppState state;
}
