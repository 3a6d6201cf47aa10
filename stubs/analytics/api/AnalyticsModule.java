// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an optional SDK module handed to the agent at start.
package analytics.api;

public interface AnalyticsModule {
}
