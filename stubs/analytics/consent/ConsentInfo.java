// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): consent state.
package analytics.consent;

public class ConsentInfo {
}
