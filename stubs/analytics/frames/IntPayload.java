// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): an int payload.
package analytics.frames;

import com.flurry.sdk.t2_2;

public class IntPayload extends t2_2 {
    public IntPayload(int value, int kind) {
    }
}
