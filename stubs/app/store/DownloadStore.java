// Stand-in for FileDownloader's thread-pool bookkeeping (internal, not public in library 1.7.7): the thread pool's task store.
package app.store;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import app.contract.DownloadMessageQueue;

public class DownloadStore implements DownloadMessageQueue {
    public final DownloadTaskList taskList = new DownloadTaskList();

    /** True while a live task downloads this model: starting it again is only a warning. */
    public boolean shouldWarn(FileDownloadModel model) {
        synchronized (taskList) {
            DownloadLaunchRunnable runnable = taskList.runnables.get(model.getId());
            return runnable != null && runnable.isAlive();
        }
    }
}
