// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an int payload.
package analytics.frames;

import com.flurry.sdk.FramePayload;

public class IntPayload extends FramePayload {
    public IntPayload(int value, int kind) {
    }
}
