// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the data-provider base: keeps listeners and runs its tasks in order on the caller's thread.
package com.flurry.sdk;

import analytics.frames.DataListener;
import analytics.frames.DataObserver;
import analytics.frames.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataProvider<T> {
    public final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    public DataProvider(String name) {
    }

    public void subscribe(DataObserver<T> listener) {
        listeners.add(listener);
    }

    public void subscribe(Subscriber<T> listener) {
        listeners.add(listener);
    }

    public synchronized void post(ProviderTask task) {
        task.run();
    }
}
