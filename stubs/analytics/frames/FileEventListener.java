// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): listener for written event files.
package analytics.frames;

public interface FileEventListener {
}
