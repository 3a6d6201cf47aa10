/*
 * Sets up a CursorLoader over external-storage files whose path ends in .txt or .epub, returning
 * each file's id, path and size.
 */
package lqbo.slin.superrd.util.bookloader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Queries MediaStore.Files for .txt and .epub files, newest first.
 */
public class NativeFileLoader extends CursorLoader {
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE};

    /**
     * Each ? takes one pattern from the selection arguments, and % matches any prefix, so a path
     * ending in book.epub matches the second pattern.
     */
    private static final String SELECTION = MediaStore.Files.FileColumns.DATA + " LIKE ? OR "
            + MediaStore.Files.FileColumns.DATA + " LIKE ?";

    public NativeFileLoader(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, SELECTION,
                new String[]{"%.txt", "%.epub"}, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }
}
