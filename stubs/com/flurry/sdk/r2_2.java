// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the session info frame.
package com.flurry.sdk;

import analytics.frames.Frame;

public class r2_2 extends Frame {
    public r2_2(s2_2 info) {
    }
}
