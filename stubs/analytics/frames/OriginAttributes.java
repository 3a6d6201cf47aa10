// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): origin attributes.
package analytics.frames;

public class OriginAttributes {
}
