// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a pipeline module.
package com.flurry.sdk;

import analytics.frames.Frame;

public class fk {
    public final ff l;

    public fk(String name, ff next) {
        this.l = next;
    }

    public void k(Frame frame) {
        n(frame);
    }

    public void n(Frame frame) {
        if (l != null) {
            l.a(frame);
        }
    }

    public synchronized void d(ProviderTask task) {
        task.run();
    }
}
