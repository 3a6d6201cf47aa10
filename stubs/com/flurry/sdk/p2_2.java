// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the install ids payload.
package com.flurry.sdk;

import java.util.Map;

public class p2_2 extends FramePayload {
    public p2_2(Map<al, String> ids, boolean enabled) {
    }
}
