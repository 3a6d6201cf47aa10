// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a frame that names its own frame type.
package analytics.frames;

import com.flurry.sdk.FrameType;
import com.flurry.sdk.t2_2;

public abstract class ProtocolFrame extends Frame {
    public ProtocolFrame(t2_2 payload) {
    }

    public abstract FrameType getFrameType();
}
