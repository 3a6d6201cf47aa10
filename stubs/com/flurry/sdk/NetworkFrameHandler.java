// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the observer of the network provider; it sends no frame.
package com.flurry.sdk;

import analytics.frames.DataObserver;

public class NetworkFrameHandler implements DataObserver<Object> {
    @Override
    public void handle(Object obj) {
    }
}
