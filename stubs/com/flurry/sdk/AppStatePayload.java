// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the app state payload.
package com.flurry.sdk;

public class AppStatePayload extends FramePayload {
    public AppStatePayload(int from, int to) {
    }
}
