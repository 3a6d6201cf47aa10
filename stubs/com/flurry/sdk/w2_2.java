// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the data-provider base: keeps listeners and runs its tasks in order on the caller's thread.
package com.flurry.sdk;

import analytics.frames.DataListener;
import analytics.frames.DataObserver;
import analytics.frames.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w2_2<T> {
    public final List<DataListener> l = new CopyOnWriteArrayList<>();

    public w2_2(String name) {
    }

    public void j(DataObserver<T> listener) {
        l.add(listener);
    }

    public void j(Subscriber<T> listener) {
        l.add(listener);
    }

    public synchronized void d(ProviderTask task) {
        task.run();
    }
}
