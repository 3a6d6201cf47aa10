// Stand-in for Flurry Analytics SDK internals (com.flurry.sdk, obfuscated in the SDK; not served): the streaming error frame.
package com.flurry.sdk;

import analytics.frames.Frame;

import java.util.concurrent.atomic.AtomicInteger;

public class ge extends Frame {
    public static final AtomicInteger e = new AtomicInteger();
    public ge(StreamingError error) {
    }

    public enum a_2 {
        CAUGHT_EXCEPTION(1), UNRECOVERABLE_CRASH(2), RECOVERABLE_ERROR(3);

        public final int d;

        a_2(int d) {
            this.d = d;
        }
    }

    public enum b_2 {
        NO_LOG(0), ANDROID_LOG_ATTACHED(1);

        public final int d;

        b_2(int d) {
            this.d = d;
        }
    }
}
