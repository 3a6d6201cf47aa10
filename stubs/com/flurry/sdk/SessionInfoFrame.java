// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the session info frame.
package com.flurry.sdk;

import analytics.frames.Frame;

public class SessionInfoFrame extends Frame {
    public SessionInfoFrame(SessionInfo info) {
    }
}
