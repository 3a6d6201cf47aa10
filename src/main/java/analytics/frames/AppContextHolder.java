package analytics.frames;

import android.content.Context;

/**
 * Global context used to reach system services.
 */
public final class AppContextHolder {
    /**
     * Must be set before any handler reads system services through it. Otherwise those calls throw
     * NullPointerException.
     */
    public static Context context;
}
