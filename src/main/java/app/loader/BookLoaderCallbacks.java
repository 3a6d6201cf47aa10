/*
 * Runs a cursor loader that queries local files and turns the result into a list of book files for
 * a callback. onCreateLoader builds the loader for id 1. onLoadFinished then walks the cursor's
 * path column and hands the filtered files to the callback's updateList.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lqbo.slin.superrd.util.bookloader.NativeFileLoader;

/**
 * 书籍加载器回调
 */
public class BookLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Held weakly so these callbacks do not keep the context alive; once it has been collected,
     * the loader is built with null.
     */
    public WeakReference<Context> contextRef;
    public BookLoadCallback callback;

    public BookLoaderCallbacks(Context context, BookLoadCallback cb) {
        this.contextRef = new WeakReference<>(context);
        this.callback = cb;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> cursorLoader = null;
        Context context = contextRef.get();
        if (id == 1) cursorLoader = new NativeFileLoader(context);
        // Any id other than 1 is rejected.
        if (cursorLoader == null) throw new IllegalArgumentException("The id of Loader is invalid!");
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        NativeFileLoader bookLoader = (NativeFileLoader) loader;

        ArrayList<File> listNativeBooks = new ArrayList<>();
        Cursor cursor = data;
        if (cursor != null) {
            // Rewinds to before the first row, so the loop reads every row even if the cursor was
            // read earlier.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                int idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                String path = cursor.getString(idCol);
                if (!TextUtils.isEmpty(path)) {
                    File temp = new File(path);
                    if (!temp.isDirectory() && temp.exists()) {
                        long fileLen = temp.length();
                        // Only existing regular files over 1024 bytes are kept: a 1024-byte file
                        // is skipped and a 1025-byte one is added.
                        if (fileLen > 1024) listNativeBooks.add(temp);
                    }
                }
            }
            // With a cursor but no callback, the scanned list is dropped.
            if (callback == null) return;
        }
        callback.updateList(listNativeBooks);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
