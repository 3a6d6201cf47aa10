// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): app states.
package com.flurry.sdk;

public enum p_2 {
    FOREGROUND(1);

    public final int d;

    p_2(int d) {
        this.d = d;
    }
}
