package lqbo.slin.superrd.epublib.domain;

/**
 * MARC relator codes of a creator's role (opf:role).
 */
public enum Relator {
    AUTHOR("aut"),
    EDITOR("edt"),
    ILLUSTRATOR("ill"),
    TRANSLATOR("trl"),
    CONTRIBUTOR("ctb"),
    NARRATOR("nrt"),
    PUBLISHER("pbl");

    private final String code;

    Relator(String code) {
        this.code = code;
    }

    /** The relator with this code (case-insensitive), or null. */
    public static Relator byCode(String code) {
        for (Relator relator : values()) {
            if (relator.code.equalsIgnoreCase(code)) {
                return relator;
            }
        }
        return null;
    }
}
