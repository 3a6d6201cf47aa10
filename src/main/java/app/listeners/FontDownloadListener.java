/*
 * Download callbacks for one font file that pass results to FontAdapter's handler so row updates
 * run on its thread. Progress with a positive total becomes a percentage message for the row's
 * holder; a non-positive total or an error toasts a failure and asks for a redraw. Only an error
 * deletes the file at path, and completion reports success only when that file exists.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.superreader.lqswre.R;

import java.io.File;

import app.util.FileUtils;
import app.util.ToastUtils;

import lqbo.slin.superrd.enums.Font;

public class FontDownloadListener extends FileDownloadSampleListener {
    public final FontAdapter adapter;
    public final Font font;
    public final FontAdapter.FontViewHolder holder;
    public final String path;

    public FontDownloadListener(FontAdapter adapter, Font font, FontAdapter.FontViewHolder holder, String path) {
        this.adapter = adapter;
        this.font = font;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // With no file present, no message is sent and the row keeps its last progress display
        // until something else redraws the list.
        if (!(new File(this.path)).exists())
            return;
        Handler handler = adapter.handler;
        // Message 2 toasts success and then falls through to a redraw in the adapter's handler.
        handler.sendMessage(handler.obtainMessage(2, this.font));
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        ToastUtils.showError(this.font.toString() + this.adapter.getContext().getString(R.string.file_down_file));
        // Removing the partial file makes getView treat the font as not downloaded, so the redraw
        // offers the download button again.
        FileUtils.deleteFile(this.path);
        this.adapter.handler.sendMessage(this.adapter.handler.obtainMessage(3));
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // A total of zero or less cannot give a percentage, so it is handled as a failure; unlike
        // error, the file is not deleted.
        if (totalBytes <= 0) {
            ToastUtils.showError(this.font.toString() + this.adapter.getContext().getString(R.string.file_down_file));
            this.adapter.handler.sendMessage(this.adapter.handler.obtainMessage(3));
        }else {
            // Example: 1,500 of 3,000 bytes shows 50% on this row's button.
            Message msg = this.adapter.handler.obtainMessage(1, soFarBytes, totalBytes, this.holder);
            this.adapter.handler.sendMessage(msg);
        }
    }

    @Override
    public void started(BaseDownloadTask task) {}

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {}
}
