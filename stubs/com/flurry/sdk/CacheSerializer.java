// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a versioned cache serializer.
package com.flurry.sdk;

import analytics.frames.ResultFactory;

public class CacheSerializer<T> {
    public CacheSerializer(String cacheFolder, int cacheVersion, ResultFactory<T> factory) {
    }
}
