/*
 * Reads single entries from an EPUB archive on demand. It opens the file at zipPath anew for each
 * call and closes it before returning, so no archive handle is held between reads.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.io.ByteStreamsKt;

/**
 * Reopens the EPUB archive by its path to read one entry.
 */
public class ZipResourceProvider {
    private final String zipPath;

    public ZipResourceProvider(String zipPath) {
        this.zipPath = zipPath;
    }

    public byte[] readEntry(String href) throws IOException {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            ZipEntry entry = zipFile.getEntry(href);
            // An href with no matching entry is reported as an IOException rather than as null.
            if (entry == null) {
                throw new IOException("No entry " + href + " in " + zipPath);
            }
            try (InputStream in = zipFile.getInputStream(entry)) {
                return ByteStreamsKt.readBytes(in);
            }
        }
    }
}
