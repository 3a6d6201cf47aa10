// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the push-token payload.
package analytics.frames;

import com.flurry.sdk.FramePayload;

public class PushPayload extends FramePayload {
    public PushPayload(String name, boolean enabled) {
    }
}
