// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a data-provider listener that is told of each update.
package analytics.frames;

public interface Subscriber<T> extends DataListener {
    void onUpdate(T value);

    @Override
    @SuppressWarnings("unchecked")
    default void onData(Object payload) {
        onUpdate((T) payload);
    }
}
