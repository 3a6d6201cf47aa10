// Stand-in for FileDownloader's thread-pool bookkeeping (internal, not public in library 1.7.7): the running launch runnables by download id.
package app.store;

import android.util.SparseArray;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;

public class DownloadTaskList {
    public final SparseArray<DownloadLaunchRunnable> runnables = new SparseArray<>();
}
