// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the frame consumer of a pipeline module; frames go nowhere.
package com.flurry.sdk;

import analytics.frames.Frame;

public class FrameConsumer {
    public void consume(Frame frame) {
    }
}
