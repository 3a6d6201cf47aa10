/*
 * Pairs a media-type name with its file extensions; toString yields the name alone.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;

/**
 * A resource's media type, e.g. application/xhtml+xml with its file extensions.
 */
public class MediaType implements Serializable {
    private final String name;
    private final String[] extensions;

    public MediaType(String name, String... extensions) {
        this.name = name;
        this.extensions = extensions;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this type.
     */
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String toString() {
        return name;
    }
}
