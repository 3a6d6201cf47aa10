// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): a typed frame built from a payload snapshot.
package analytics.frames;

import com.flurry.sdk.t2_2;

public abstract class BaseFrame extends ProtocolFrame {
    public BaseFrame(t2_2 snapshot) {
        super(snapshot);
    }
}
