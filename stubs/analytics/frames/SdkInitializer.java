// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): SDK module preparation (nothing to prepare here).
package analytics.frames;

public final class SdkInitializer {
    public static void prepare() {
    }
}
