// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a request for session properties at session start or end.
package analytics.frames;

public class SessionPropertiesRequest {
    public boolean isStart;
    public InstantApp instantAppInfo;

    public static class InstantApp {
        public boolean isInstantApp;
        public String name;
    }
}
