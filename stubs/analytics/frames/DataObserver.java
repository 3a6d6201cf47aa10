// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a data-provider listener that handles one payload type.
package analytics.frames;

public interface DataObserver<T> extends DataListener {
    void handle(T obj);

    @Override
    @SuppressWarnings("unchecked")
    default void onData(Object payload) {
        handle((T) payload);
    }
}
