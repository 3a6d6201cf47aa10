// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the app's new foreground/background state.
package analytics.frames;

import com.flurry.sdk.p_2;

public class AppStateChange {
    public p_2 state;
}
