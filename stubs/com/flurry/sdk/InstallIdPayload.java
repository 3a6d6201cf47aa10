// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the install ids payload.
package com.flurry.sdk;

import java.util.Map;

public class InstallIdPayload extends FramePayload {
    public InstallIdPayload(Map<InstallIdType, String> ids, boolean enabled) {
    }
}
