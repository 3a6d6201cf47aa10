// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the consent payload.
package com.flurry.sdk;

import java.util.Map;

public class j2_2 extends FramePayload {
    public j2_2(boolean gdprScope, Map<String, String> consentStrings) {
    }
}
