package lqbo.slin.superrd.epublib.domain;

import java.io.IOException;

/**
 * A resource whose bytes are read from the archive only when first asked for.
 */
public class LazyResource extends Resource {
    private final ZipResourceProvider provider;

    public LazyResource(ZipResourceProvider provider, long size, String href) {
        super(href);
        this.provider = provider;
    }

    @Override
    public byte[] getData() throws IOException {
        if (data == null) {
            data = provider.readEntry(getHref());
        }
        return data;
    }
}
