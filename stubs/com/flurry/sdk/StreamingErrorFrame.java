// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the streaming error frame.
package com.flurry.sdk;

import analytics.frames.Frame;

import java.util.concurrent.atomic.AtomicInteger;

public class StreamingErrorFrame extends Frame {
    public static final AtomicInteger idCounter = new AtomicInteger();
    public StreamingErrorFrame(StreamingError error) {
    }

    public enum ErrorType {
        CAUGHT_EXCEPTION(1), UNRECOVERABLE_CRASH(2), RECOVERABLE_ERROR(3);

        public final int code;

        ErrorType(int code) {
            this.code = code;
        }
    }

    public enum LogInfo {
        NO_LOG(0), ANDROID_LOG_ATTACHED(1);

        public final int code;

        LogInfo(int code) {
            this.code = code;
        }
    }
}
