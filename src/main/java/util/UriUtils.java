/*
 * Turns a content Uri into a file path by trying cheaper answers first. It checks an
 * external-storage document id, then the file scheme, then the provider's _data column, and only
 * then copies the stream. queryColumn serves both the _data and the display-name lookups and
 * returns null for anything it cannot read.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.storage.StoragePaths;
import app.util.FileUtils;

/**
 * File path of a picked content Uri: the storage path where the provider tells it, otherwise a copy
 * of the content under its display name in a new folder of the app's files (kept: covers and
 * backgrounds point at it).
 */
public final class UriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // An external-storage document id has a volume before the colon, so
            // "primary:Download/a.txt" maps to the external storage directory plus
            // "/Download/a.txt".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Ids of other volumes, or ids with nothing after the colon, fall through to the
            // checks below.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(context, uri, "_data");
        // A _data path that exists but cannot be read here is not returned, so the content gets
        // copied instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            // With no display name, the Uri's last segment names the copy.
            name = uri.getLastPathSegment();
        }
        // The millisecond folder keeps two picks with the same display name from overwriting each
        // other.
        String copy = StoragePaths.coverDir + System.currentTimeMillis() + File.separator + name;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(FileUtils.createFile(copy))) {
            byte[] buf = new byte[8192];
            int read;
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // A null cursor or an empty result gives null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex is -1 when the provider left the column out of its result.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            // the provider has no such column
        }
        return null;
    }
}
