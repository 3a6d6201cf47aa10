// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the event payload.
package com.flurry.sdk;

import analytics.frames.EventData;

public class EventPayload extends FramePayload {
    public EventPayload(EventData event) {
    }
}
