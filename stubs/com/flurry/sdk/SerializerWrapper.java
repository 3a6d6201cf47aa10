// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a serializer wrapper.
package com.flurry.sdk;

public class SerializerWrapper<T> {
    public SerializerWrapper(CacheSerializer<T> inner) {
    }
}
