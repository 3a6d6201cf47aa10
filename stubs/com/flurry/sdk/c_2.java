// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): session info.
package com.flurry.sdk;

import analytics.frames.SessionPropertiesRequest;

public class c_2 {
    public String a;
    public long b;
    public long c;
    public SessionPropertiesRequest.InstantApp d;
}
