// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a pipeline module.
package com.flurry.sdk;

import analytics.frames.Frame;

public class PipelineModule {
    public final FrameConsumer next;

    public PipelineModule(String name, FrameConsumer next) {
        this.next = next;
    }

    public void receive(Frame frame) {
        forward(frame);
    }

    public void forward(Frame frame) {
        if (next != null) {
            next.consume(frame);
        }
    }

    public synchronized void runTask(ProviderTask task) {
        task.run();
    }
}
