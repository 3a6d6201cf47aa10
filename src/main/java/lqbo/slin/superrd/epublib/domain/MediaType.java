package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;

/**
 * A resource's media type, e.g. application/xhtml+xml with its file extensions.
 */
public class MediaType implements Serializable {
    private final String name;
    private final String defaultExtension;
    private final String[] extensions;

    public MediaType(String name, String defaultExtension, String... extensions) {
        this.name = name;
        this.defaultExtension = defaultExtension;
        this.extensions = extensions.length == 0 ? new String[]{defaultExtension} : extensions;
    }

    public String getName() {
        return name;
    }

    public String getDefaultExtension() {
        return defaultExtension;
    }

    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && name.equals(((MediaType) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
