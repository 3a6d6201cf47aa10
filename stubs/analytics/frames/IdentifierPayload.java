// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the identifier payload.
package analytics.frames;

import com.flurry.sdk.FramePayload;

public class IdentifierPayload extends FramePayload {
    public IdentifierPayload(String first, String second) {
    }
}
