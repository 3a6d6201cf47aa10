// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a frame holding one payload and its frame type code.
package analytics.frames;

import com.flurry.sdk.t2_2;

public class TypedFrame extends Frame {
    public TypedFrame(t2_2 payload, int type) {
    }

    public TypedFrame(t2_2 payload) {
    }
}
