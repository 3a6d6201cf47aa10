/*
 * Maps resource file names to a fixed set of media types by matching the lowercased name against
 * each type's extensions, and tells which of those types are images.
 */
package mediatype;

import java.util.Locale;

import lqbo.slin.superrd.epublib.domain.MediaType;

/**
 * The media types of EPUB resources, told apart by file extension.
 */
public class MediaTypeResolver {
    public static final MediaType XHTML = new MediaType("application/xhtml+xml", ".xhtml", ".html", ".htm");
    public static final MediaType NCX = new MediaType("application/x-dtbncx+xml", ".ncx");
    public static final MediaType JPG = new MediaType("image/jpeg", ".jpg", ".jpeg");
    public static final MediaType PNG = new MediaType("image/png", ".png");
    public static final MediaType GIF = new MediaType("image/gif", ".gif");
    public static final MediaType SVG = new MediaType("image/svg+xml", ".svg");
    public static final MediaType TTF = new MediaType("application/x-truetype-font", ".ttf");
    public static final MediaType OPENTYPE = new MediaType("application/vnd.ms-opentype", ".otf");
    /**
     * resolve searches in this order, so the first type with a matching extension wins.
     */
    public static final MediaType[] TYPES = {XHTML, NCX, JPG, PNG, GIF, SVG, TTF, OPENTYPE};

    /** The type whose extension ends the name, or null. */
    public static MediaType resolve(String name) {
        if (name == null) {
            return null;
        }
        // Locale.ROOT makes the lowercasing independent of the device locale, so "COVER.JPG"
        // matches ".jpg".
        String lower = name.toLowerCase(Locale.ROOT);
        for (MediaType type : TYPES) {
            for (String extension : type.getExtensions()) {
                if (lower.endsWith(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * The check is by identity, so only these constants count and a separate MediaType object with
     * the same name does not.
     */
    public static boolean isImage(MediaType type) {
        return type == JPG || type == PNG || type == GIF || type == SVG;
    }
}
