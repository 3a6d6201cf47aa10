package systembar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import app.util.StatusBarUtils;

/**
 * Applies system bar settings to an activity window: with(activity), set params, then init().
 */
public final class SystemBarHelper {
    public final Activity activity;
    public final BarParams params = new BarParams();

    public SystemBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity);
    }

    /** Transparent status bar over the content; fullScreen also lays the content under the navigation bar. */
    public void init() {
        StatusBarUtils.setTransparentStatusBar(activity);
        if (params.fullScreen) {
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public static final class BarParams {
        public boolean fullScreen;
    }
}
