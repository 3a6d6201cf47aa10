// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an app state change from one state to another.
package analytics.frames;

import com.flurry.sdk.p_2;

public class StateTransition {
    public p_2 first;
    public p_2 second;
}
