package app.config;

/**
 * Process-wide switches set during App.onCreate.
 */
public final class AppFlags {
    /** True once the Application has started. */
    public static boolean enabled = false;
}
