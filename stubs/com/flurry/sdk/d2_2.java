// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a frame observer.
package com.flurry.sdk;

import analytics.frames.DataObserver;

public class d2_2 implements DataObserver<Object> {
    @Override
    public void handle(Object obj) {
    }
}
