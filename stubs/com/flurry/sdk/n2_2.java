// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the origin attribute payload.
package com.flurry.sdk;

import java.util.Map;

public class n2_2 extends FramePayload {
    public n2_2(String origin, Map<String, String> attributes) {
    }
}
