// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a variant source.
package com.flurry.sdk;

public class VariantSource {
    public VariantSource(int kind) {
    }
}
