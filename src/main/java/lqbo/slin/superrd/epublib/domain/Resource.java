/*
 * Holds one EPUB entry in memory. The href is fixed at construction, and the media type is worked
 * out from the href through MediaTypeResolver. The stream constructor also reads the whole stream
 * into data. setData can replace the bytes later, but href and media type keep their first values.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import kotlin.io.ByteStreamsKt;

import mediatype.MediaTypeResolver;

/**
 * One file of an EPUB: its href inside the archive, media type, title and bytes.
 */
public class Resource implements Serializable {
    private String title;
    private String href;
    private MediaType mediaType;
    private String inputEncoding = "UTF-8";
    protected byte[] data;

    public Resource(String href) {
        this.href = href;
        // The media type depends on the href text alone, not on the bytes.
        this.mediaType = MediaTypeResolver.resolve(href);
    }

    public Resource(InputStream in, String href) throws IOException {
        this(href);
        this.data = ByteStreamsKt.readBytes(in);
    }

    public byte[] getData() throws IOException {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setInputEncoding(String inputEncoding) {
        this.inputEncoding = inputEncoding;
    }
}
