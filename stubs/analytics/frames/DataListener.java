// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the listener every data provider notifies.
package analytics.frames;

public interface DataListener {
    void onData(Object payload);
}
