// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the location payload.
package com.flurry.sdk;

import android.location.Location;

public class m2_2 extends FramePayload {
    public m2_2(int accuracy, boolean enabled, boolean allowed, Location location) {
    }
}
