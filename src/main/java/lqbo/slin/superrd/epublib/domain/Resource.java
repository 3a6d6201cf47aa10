package lqbo.slin.superrd.epublib.domain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import mediatype.MediaTypeResolver;

/**
 * One file of an EPUB: its href inside the archive, media type, id, title and bytes.
 */
public class Resource implements Serializable {
    private String id;
    private String title;
    private String href;
    private MediaType mediaType;
    private String inputEncoding = "UTF-8";
    protected byte[] data;

    public Resource(String href) {
        this.href = href;
        this.mediaType = MediaTypeResolver.resolve(href);
    }

    public Resource(InputStream in, String href) throws IOException {
        this(href);
        this.data = readAll(in);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public byte[] getData() throws IOException {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(getData());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getInputEncoding() {
        return inputEncoding;
    }

    public void setInputEncoding(String inputEncoding) {
        this.inputEncoding = inputEncoding;
    }
}
