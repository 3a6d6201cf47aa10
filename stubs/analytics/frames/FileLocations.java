// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): where analytics files are kept.
package analytics.frames;

public final class FileLocations {
    public static String getDirectory() {
        return AppContextHolder.context.getFilesDir().getAbsolutePath();
    }
}
