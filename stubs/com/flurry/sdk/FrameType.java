// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): frame types.
package com.flurry.sdk;

public enum FrameType {
    APP_ORIENTATION, DEVICE_PROPERTIES, SESSION_PROPERTIES
}
