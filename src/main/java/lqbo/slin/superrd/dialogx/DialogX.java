package lqbo.slin.superrd.dialogx;

import app.base.Callback;

/**
 * Global settings of the in-app dialog library.
 */
public class DialogX {
    public enum THEME {
        AUTO, DARK, LIGHT
    }

    public static THEME globalTheme = THEME.LIGHT;
    public static boolean debugMode = false;
    public static Callback callback;
    public static boolean enabled = true;
}
