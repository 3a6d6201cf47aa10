// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): the frame router; here frames go nowhere (nothing is sent).
package analytics.frames;

import com.flurry.sdk.PipelineModule;

public final class FrameRouter {
    private static FrameRouter instance;
    public final Pipeline pipeline = new Pipeline();

    public static synchronized FrameRouter getInstance() {
        if (instance == null) {
            instance = new FrameRouter();
        }
        return instance;
    }

    public void send(Frame frame) {
    }

    public static final class Pipeline {
        public final Stage stage = new Stage();
    }

    public static final class Stage {
        public PipelineModule module;
    }
}
