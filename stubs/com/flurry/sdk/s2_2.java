// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a session info record.
package com.flurry.sdk;

public class s2_2 {
    public s2_2(String sessionId, int reportType, long start, long elapsed) {
    }
}
