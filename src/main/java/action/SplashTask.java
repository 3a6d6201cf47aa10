package action;

import app.db.DatabaseManager;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.SplashActivity;

/**
 * Deferred end of the splash: kind 1 (splash not task root), 2 (database ready) or 3 (database
 * still closed: opened first). Each opens the main screen, only once per splash.
 */
public final class SplashTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.launched || App.isActivityDead(activity)) {
            return;
        }
        if (kind == 3) {
            DatabaseManager.getInstance();
        }
        activity.launched = true;
        activity.startMainActivity();
    }
}
