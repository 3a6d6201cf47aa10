/*
 * A permission result handler with two modes fixed by the constructor used: share mode holds an
 * activity, book and cover view, font mode holds an adapter, view holder and font, and the other
 * mode's fields stay null. onGranted picks the mode by whether adapter is set; a denial only shows
 * a warning toast.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.liulishuo.filedownloader.FileDownloader;
import com.superreader.lqswre.R;

import java.util.List;

import app.permission.PermissionCallback;
import app.storage.StoragePaths;
import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Runs once storage permission is granted: shares a book (with its cover) from SrInfoActivity, or
 * downloads a font into the fonts folder for FontAdapter.
 */
public final class StoragePermissionCallback implements PermissionCallback {
    public final SrInfoActivity activity;
    public final Book book;
    public final ImageView coverView;
    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;
    public final Font font;

    public StoragePermissionCallback(SrInfoActivity activity, Book book, ImageView coverView) {
        this.activity = activity;
        this.book = book;
        this.coverView = coverView;
        this.adapter = null;
        this.holder = null;
        this.font = null;
    }

    public StoragePermissionCallback(FontAdapter adapter, FontAdapter.FontViewHolder holder, Font font) {
        this.activity = null;
        this.book = null;
        this.coverView = null;
        this.adapter = adapter;
        this.holder = holder;
        this.font = font;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The all flag is not read, so a partial grant still runs the action; with
        // PermissionRequest, onDenied then follows and shows the toast as well.
        if (adapter != null) {
            downloadFont();
        } else {
            shareBook();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtils.showWarning(App.getResString(R.string.toast_perm_rejected));
    }

    public void shareBook() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_book_text, book.getName(), book.getAuthor()));
        Drawable drawable = coverView.getDrawable();
        // Only a book with its own cover shares an image; the default cover is left out.
        if (!AppUtils.isBlank(book.getImgUrl()) && drawable instanceof BitmapDrawable) {
            // insertImage copies the bitmap into the shared image store; on a null result the
            // intent stays text/plain and only the text is shared.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    ((BitmapDrawable) drawable).getBitmap(), book.getName(), book.getAuthor());
            if (uri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            }
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_book)));
    }

    public void downloadFont() {
        // The local file name comes from the font's toString and the remote name below from its
        // downloadPath; both get a .ttf suffix.
        String path = StoragePaths.fontDir + font.toString() + ".ttf";
        // Message 4 with the holder goes to the adapter's handler before the download is queued.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(4, holder));
        // The download address is a setting; by default it points at this machine.
        String base = PrefsHelper.getInstance().getString("font_download_url", adapter.getContext().getString(R.string.font_download_url));
        String url = base + font.downloadPath + ".ttf";
        // FontDownloadListener receives the same local path the file is written to.
        FileDownloader.getImpl().create(url).setPath(path)
                .setListener(new FontDownloadListener(adapter, font, holder, path)).start();
    }
}
