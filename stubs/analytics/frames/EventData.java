// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an analytics event.
package analytics.frames;

public class EventData {
}
