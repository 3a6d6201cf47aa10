// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): base of every analytics frame.
package analytics.frames;

public class Frame {
}
