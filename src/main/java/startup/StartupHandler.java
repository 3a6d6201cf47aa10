// Stand-in for the splash ad step of the ad service: shows no ad and lets the start go on.
package startup;

import android.app.Activity;

public final class StartupHandler {
    private static final StartupHandler INSTANCE = new StartupHandler();

    public static StartupHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Activity activity, boolean show, String placementId) {
    }
}
