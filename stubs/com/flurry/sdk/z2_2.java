// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): app info for crash reports.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public final class z2_2 {
    public static Map<String, String> a() {
        return new HashMap<>();
    }
}
