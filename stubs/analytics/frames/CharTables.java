// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): shared character table.
package analytics.frames;

public final class CharTables {
    public static final char[] symbols = "0123456789abcdef".toCharArray();
}
