// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a frame that names its own frame type.
package analytics.frames;

import com.flurry.sdk.FramePayload;
import com.flurry.sdk.FrameType;

public abstract class ProtocolFrame extends Frame {
    public ProtocolFrame(FramePayload payload) {
    }

    public abstract FrameType getFrameType();
}
