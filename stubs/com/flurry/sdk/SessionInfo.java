// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): a session info record.
package com.flurry.sdk;

public class SessionInfo {
    public SessionInfo(String sessionId, int reportType, long start, long elapsed) {
    }
}
