/*
 * Immutable triple of an integer code with enabled and visible flags, with shared constants for
 * codes 0, 2, 3 and 4.
 */
package app.mode;

public class ViewMode {

    public static final ViewMode DEFAULT = new ViewMode(0, true, false);
    public static final ViewMode DISABLED = new ViewMode(2, false, false);
    public static final ViewMode SCROLL = new ViewMode(3, true, false);
    public static final ViewMode CLICK = new ViewMode(4, true, false);

    /**
     * Entries sit in code order 0 to 4, so ALL[code] gives the mode for each code. Code 1 has no
     * named constant and is the only entry with visible set.
     */
    public static final ViewMode[] ALL = new ViewMode[]{DEFAULT, new ViewMode(1, true, true), DISABLED, SCROLL,
                                                        CLICK};
    public final int     code;
    public final boolean enabled;
    public final boolean visible;

    public ViewMode(int code, boolean enabled, boolean visible) {
        this.code = code;
        this.enabled = enabled;
        this.visible = visible;
    }
}
