// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): agent start-up state.
package analytics.frames;

public final class AgentState {
    public static void ensureInitialized() {
    }
}
