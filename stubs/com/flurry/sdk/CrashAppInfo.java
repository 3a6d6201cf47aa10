// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): app info for crash reports.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public final class CrashAppInfo {
    public static Map<String, String> collect() {
        return new HashMap<>();
    }
}
