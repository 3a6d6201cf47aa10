// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): error ids.
package com.flurry.sdk;

public enum ErrorId {
    UNCAUGHT_EXCEPTION_ID("uncaught"), NATIVE_CRASH("native");

    public final String id;

    ErrorId(String id) {
        this.id = id;
    }
}
