// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the location payload.
package com.flurry.sdk;

import android.location.Location;

public class LocationPayload extends FramePayload {
    public LocationPayload(int accuracy, boolean enabled, boolean allowed, Location location) {
    }
}
