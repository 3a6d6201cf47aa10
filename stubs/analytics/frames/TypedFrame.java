// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a frame holding one payload and its frame type code.
package analytics.frames;

import com.flurry.sdk.FramePayload;

public class TypedFrame extends Frame {
    public TypedFrame(FramePayload payload, int type) {
    }

    public TypedFrame(FramePayload payload) {
    }
}
