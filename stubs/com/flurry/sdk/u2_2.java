// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the event-file provider.
package com.flurry.sdk;

import analytics.frames.FileEventListener;

@SuppressWarnings("rawtypes")
public class u2_2 extends DataProvider implements FileEventListener {
    public u2_2() {
        super("FileProvider");
    }
}
