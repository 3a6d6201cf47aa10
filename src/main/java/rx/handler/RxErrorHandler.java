package rx.handler;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Global sink for Rx errors that no observer can take (undeliverable errors): they are logged
 * instead of crashing the app.
 */
public final class RxErrorHandler implements Consumer<Throwable> {
    public static final RxErrorHandler INSTANCE = new RxErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        Log.w("RxErrorHandler", "Undeliverable Rx error", throwable);
    }
}
