// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a file serializer.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface x0_2<T> {
    void a(OutputStream out, T value) throws IOException;

    T b(InputStream in) throws IOException;
}
