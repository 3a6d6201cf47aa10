// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the identifier payload.
package analytics.frames;

import com.flurry.sdk.t2_2;

public class IdentifierPayload extends t2_2 {
    public IdentifierPayload(String first, String second) {
    }
}
