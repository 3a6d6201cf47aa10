// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an app state change from one state to another.
package analytics.frames;

import com.flurry.sdk.AppState;

public class StateTransition {
    public AppState first;
    public AppState second;
}
