// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a pipeline module.
package com.flurry.sdk;

import analytics.frames.Frame;

public class fk {
    public final FrameConsumer l;

    public fk(String name, FrameConsumer next) {
        this.l = next;
    }

    public void k(Frame frame) {
        n(frame);
    }

    public void n(Frame frame) {
        if (l != null) {
            l.consume(frame);
        }
    }

    public synchronized void d(ProviderTask task) {
        task.run();
    }
}
