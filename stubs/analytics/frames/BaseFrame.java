// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a typed frame built from a payload snapshot.
package analytics.frames;

import com.flurry.sdk.FramePayload;

public abstract class BaseFrame extends ProtocolFrame {
    public BaseFrame(FramePayload snapshot) {
        super(snapshot);
    }
}
