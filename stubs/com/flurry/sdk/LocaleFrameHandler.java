// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the observer of the locale provider; it sends no frame.
package com.flurry.sdk;

import analytics.frames.DataObserver;

public class LocaleFrameHandler implements DataObserver<Object> {
    @Override
    public void handle(Object obj) {
    }
}
