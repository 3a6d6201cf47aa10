// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the event-file provider.
package com.flurry.sdk;

import analytics.frames.FileEventListener;

@SuppressWarnings("rawtypes")
public class EventFileProvider extends DataProvider implements FileEventListener {
    public EventFileProvider() {
        super("FileProvider");
    }
}
