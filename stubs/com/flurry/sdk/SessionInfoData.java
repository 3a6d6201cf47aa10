// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): session info.
package com.flurry.sdk;

import analytics.frames.SessionPropertiesRequest;

public class SessionInfoData {
    public String sessionId;
    public long startTime;
    public long elapsedTime;
    public SessionPropertiesRequest.InstantApp instantAppInfo;
}
