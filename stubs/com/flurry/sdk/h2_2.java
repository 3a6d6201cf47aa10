// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the app state payload.
package com.flurry.sdk;

public class h2_2 extends FramePayload {
    public h2_2(int from, int to) {
    }
}
