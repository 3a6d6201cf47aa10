// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): error ids.
package com.flurry.sdk;

public enum y_2 {
    UNCAUGHT_EXCEPTION_ID("uncaught"), NATIVE_CRASH("native");

    public final String c;

    y_2(String c) {
        this.c = c;
    }
}
