// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): app states.
package com.flurry.sdk;

public enum AppState {
    FOREGROUND(1);

    public final int code;

    AppState(int code) {
        this.code = code;
    }
}
