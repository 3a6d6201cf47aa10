// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): device info access.
package com.flurry.sdk;

public final class DeviceInfo {
    public static void load() {
    }
}
