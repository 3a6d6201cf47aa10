// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the consent payload.
package com.flurry.sdk;

import java.util.Map;

public class ConsentPayload extends FramePayload {
    public ConsentPayload(boolean gdprScope, Map<String, String> consentStrings) {
    }
}
