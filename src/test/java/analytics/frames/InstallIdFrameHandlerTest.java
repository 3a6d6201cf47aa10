package analytics.frames;

import org.junit.Test;

public class InstallIdFrameHandlerTest {

    /** The id provider may deliver install data with no id map yet; the app's registered handler takes it. */
    @Test
    public void installDataWithoutIdsIsTakenWithoutFailing() {
        InstallIdData data = new InstallIdData();
        data.enabled = true;
        new HandlerRegistry().installIdHandler.onData(data);
    }
}
