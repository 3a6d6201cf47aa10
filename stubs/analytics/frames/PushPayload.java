// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the push-token payload.
package analytics.frames;

import com.flurry.sdk.t2_2;

public class PushPayload extends t2_2 {
    public PushPayload(String name, boolean enabled) {
    }
}
