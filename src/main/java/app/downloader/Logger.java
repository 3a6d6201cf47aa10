/*
 * Logs for the download code through android.util.Log. Each level method forwards to logWithLevel,
 * which prints only WARN and higher, tagged "FileDownloader." plus the target's simple class name,
 * with the message formatted by FileDownloadUtils.formatString.
 */
package app.downloader;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class Logger {

    public static void info(Object target, String format, Object... args) {
        logWithLevel(Log.INFO, target, null, format, args);
    }

    public static void debug(Object target, String format, Object... args) {
        logWithLevel(Log.DEBUG, target, null, format, args);
    }

    public static void warn(Object target, String format, Object... args) {
        logWithLevel(Log.WARN, target, null, format, args);
    }

    public static void error(Object target, String format, Object... args) {
        logWithLevel(Log.ERROR, target, null, format, args);
    }

    public static void logWithLevel(int level, Object target, Throwable throwable, String format, Object... args) {
        // INFO and DEBUG are below Log.WARN, so info and debug calls print nothing. A Class target
        // supplies its own simple name, and any other target uses its runtime class, so a null
        // target throws while the tag is built.
        if (level >= Log.WARN) {
            Log.println(level,
                    "FileDownloader." + ((target instanceof Class) ? ((Class) target)
                            .getSimpleName() : target.getClass().getSimpleName()),
                    FileDownloadUtils.formatString(format, args)
            );
            if (throwable != null) {
                // The throwable's trace goes to standard error, not to this log tag.
                throwable.printStackTrace();
            }
        }
    }
}
