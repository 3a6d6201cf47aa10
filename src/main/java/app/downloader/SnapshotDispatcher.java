/*
 * Runs pre-start checks for a download: path conflict with another live task, a target file that
 * already exists, and a storage warning. A check that hits pushes a MessageSnapshot into
 * MessageSnapshotFlow and returns true, so the caller can skip the normal start. The conflict and
 * warning checks cast the queue to DownloadStore.
 */
package app.downloader;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;

import app.contract.DownloadMessageQueue;
import app.store.DownloadStore;
import app.store.DownloadTaskList;

public class SnapshotDispatcher {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * 若有其他正在运行的任务使用同一路径，发送错误快照并返回 true
     */
    public static boolean checkPathConflict(final int downloadId,
                                            final long totalBytes,
                                            final String path,
                                            final String tempFilePath,
                                            final DownloadMessageQueue downloadStore) {
        // Without both paths there is nothing to compare, so no conflict is reported.
        if (tempFilePath == null || path == null) {
            return false;
        }

        // Any DownloadMessageQueue other than DownloadStore makes this cast throw
        // ClassCastException.
        final DownloadTaskList taskList = ((DownloadStore) downloadStore).taskList;
        int conflictDownloadId;
        // Holding the task list's lock keeps runnables from changing during the scan, and the
        // snapshot is posted after the lock is released.
        synchronized (taskList) {
            conflictDownloadId = 0;
            final int size = taskList.runnables.size();
            for (int index = 0; index < size; index++) {
                final DownloadLaunchRunnable runnable = taskList.runnables.valueAt(index);
                if (runnable != null && runnable.isAlive()) {
                    // Only live runnables count. The task's own id is skipped, and a conflict
                    // means another task's temp file path equals this task's target path.
                    if (runnable.getId() != downloadId && path.equals(runnable.getTempFilePath())) {
                        conflictDownloadId = runnable.getId();
                        break;
                    }
                }
            }
        }

        if (conflictDownloadId != 0) {
            MessageSnapshot snapshot;
            PathConflictException ex = new PathConflictException(conflictDownloadId,
                    path, tempFilePath);

            // Sizes above Integer.MAX_VALUE get the long-based large snapshot.
            snapshot = MessageSnapshotTaker.catchException(downloadId, totalBytes, ex);
            MessageSnapshotFlow.getImpl().inflow(snapshot);
            return true;
        }

        return false;
    }

    /**
     * 目标文件已存在时发送完成快照并返回 true
     */
    public static boolean checkAlreadyCompleted(final int downloadId,
                                                final String path,
                                                final boolean forceReDownload,
                                                final boolean callbackDirectly) {
        // Forcing a re-download skips reuse of an existing file.
        if (forceReDownload
                || path == null) {
            return false;
        }

        final File targetFile = new File(path);
        // File.exists is also true for a directory at path.
        if (targetFile.exists()) {
            MessageSnapshot snapshot = MessageSnapshotTaker.catchCanReusedOldFile(downloadId, targetFile,
                    callbackDirectly);
            MessageSnapshotFlow.getImpl().inflow(snapshot);
            return true;
        }

        return false;
    }

    /**
     * 存储判定需要警告时发送警告快照并返回 true
     */
    public static boolean checkWarning(int downloadId, FileDownloadModel model,
                                       DownloadMessageQueue downloadStore, boolean callbackDirectly) {
        // DownloadStore decides the warning, and this method only reports it.
        boolean isWarning = ((DownloadStore) downloadStore).shouldWarn(model);

        if (isWarning) {
            MessageSnapshot snapshot;
            final long soFarBytes = model.getSoFar();
            final long totalBytes = model.getTotal();
            // Only totalBytes chooses between small and large snapshots.
            snapshot = MessageSnapshotTaker.catchWarn(downloadId, soFarBytes, totalBytes, callbackDirectly);
            MessageSnapshotFlow.getImpl().inflow(snapshot);
        }

        return isWarning;
    }



    public interface Hint {
    }

    public interface Marker extends FileDownloadHelper.ConnectionCreator {

    }

    public interface Token {
    }

    public interface Flag {

    }
}
