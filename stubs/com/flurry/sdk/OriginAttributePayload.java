// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the origin attribute payload.
package com.flurry.sdk;

import java.util.Map;

public class OriginAttributePayload extends FramePayload {
    public OriginAttributePayload(String origin, Map<String, String> attributes) {
    }
}
