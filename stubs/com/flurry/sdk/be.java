// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): log level holder.
package com.flurry.sdk;

public final class be {
    public static int a = 5;
}
