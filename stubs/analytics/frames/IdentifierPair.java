// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a pair of device identifiers.
package analytics.frames;

public class IdentifierPair {
    public String first;
    public String second;
}
