// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a serializer wrapper.
package com.flurry.sdk;

public class v0_2<T> {
    public v0_2(y0_2<T> inner) {
    }
}
