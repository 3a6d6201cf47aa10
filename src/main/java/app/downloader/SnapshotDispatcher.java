package app.downloader;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;

import app.contract.DownloadMessageQueue;
import app.store.DownloadStore;
import app.store.DownloadTaskList;
import app.message.MessageSnapshotSender;

/**
 * Static checks run before a download starts. Each one sends exactly one message snapshot through
 * the sender when it returns true.
 */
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
        // Without both paths no conflict can be detected, so the task is allowed to proceed.
        if (tempFilePath == null || path == null) {
            return false;
        }

        final DownloadTaskList taskList = ((DownloadStore) downloadStore).taskList;
        int conflictDownloadId;
        // Holds the task list's monitor while scanning, so writers that synchronize on it cannot
        // change it mid-loop.
        synchronized (taskList) {
            // 0 marks no conflict. Only the first matching task is reported.
            conflictDownloadId = 0;
            final int size = taskList.runnables.size();
            for (int index = 0; index < size; index++) {
                final DownloadLaunchRunnable runnable = taskList.runnables.valueAt(index);
                if (runnable != null && runnable.h()) {
                    final FileDownloadModel model = runnable.e;
                    if (model.d != downloadId && path.equals(model.d())) {
                        conflictDownloadId = runnable.e.d;
                        break;
                    }
                }
            }
        }

        if (conflictDownloadId != 0) {
            MessageSnapshot snapshot;
            PathConflictException ex = new PathConflictException(conflictDownloadId,
                    path, tempFilePath);

            // Sizes above Integer.MAX_VALUE need the long-based large snapshot. Smaller ones
            // survive the int cast exactly.
            if (totalBytes > Integer.MAX_VALUE) {
                snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(downloadId, totalBytes,
                        ex);
            } else {
                snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(downloadId, (int) totalBytes,
                        ex);
            }
            MessageSnapshotSender.SenderHolder.INSTANCE.send(snapshot);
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
        if (forceReDownload
                || path == null) {
            return false;
        }

        final File targetFile = new File(path);
        // Any existing file at path counts as complete, whatever its length. forceReDownload skips
        // this check.
        if (targetFile.exists()) {
            final long totalLength = targetFile.length();
            MessageSnapshot snapshot;
            if (totalLength > Integer.MAX_VALUE) {
                if (callbackDirectly) {
                    snapshot = new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(downloadId, true, totalLength);
                } else {
                    snapshot = new LargeMessageSnapshot.CompletedSnapshot(downloadId, true, totalLength);
                }
            } else {
                if (callbackDirectly) {
                    snapshot = new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(downloadId,
                            true, (int) totalLength);
                } else {
                    snapshot = new SmallMessageSnapshot.CompletedSnapshot(downloadId, true,
                            (int) totalLength);
                }
            }
            MessageSnapshotSender.SenderHolder.INSTANCE.send(snapshot);
            return true;
        }

        return false;
    }

    /**
     * 存储判定需要警告时发送警告快照并返回 true
     */
    public static boolean checkWarning(int downloadId, FileDownloadModel model,
                                       DownloadMessageQueue downloadStore, boolean callbackDirectly) {
        boolean isWarning = ((DownloadStore) downloadStore).shouldWarn(model);

        if (isWarning) {
            MessageSnapshot snapshot;
            final long soFarBytes = model.a();
            final long totalBytes = model.k;
            // Only totalBytes chooses between small and large. soFarBytes is cast to int along
            // with it.
            if (totalBytes > Integer.MAX_VALUE) {
                if (callbackDirectly) {
                    snapshot = new LargeMessageSnapshot.WarnFlowDirectlySnapshot(downloadId,
                            soFarBytes, totalBytes);
                } else {
                    snapshot = new LargeMessageSnapshot.WarnMessageSnapshot(downloadId, soFarBytes,
                            totalBytes);
                }
            } else {
                if (callbackDirectly) {
                    snapshot = new SmallMessageSnapshot.WarnFlowDirectlySnapshot(downloadId,
                            (int) soFarBytes, (int) totalBytes);
                } else {
                    snapshot = new SmallMessageSnapshot.WarnMessageSnapshot(downloadId,
                            (int) soFarBytes, (int) totalBytes);
                }
            }
            MessageSnapshotSender.SenderHolder.INSTANCE.send(snapshot);
        }

        return isWarning;
    }



    public interface Hint {
    }

    public interface Marker {

    }

    public interface Token {
    }

    public interface Flag {

    }
}
