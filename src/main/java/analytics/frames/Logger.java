/*
 * Static logger that writes to the Android log under one fixed tag. log passes a message on only
 * when logging is not disabled and the message level is at least logLevel. printChunked splits
 * long text into pieces of at most 4000 characters.
 */
package analytics.frames;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {
  public static boolean disabled = false;
  public static int logLevel = 5;

  // Prints the message in pieces of at most 4000 characters.
  public static void printChunked(int i, String str, String str2) {
    if (!TextUtils.isEmpty(str2)) {
      int length = str2.length();
      int start = 0;
      while (start < length) {
        int end = start + 4000;
        if (end > length) {
          end = length;
        }
        // Stops at the first piece the log reports as not written. For example, a 9000-character
        // message goes out as 4000, 4000 and 1000 characters.
        if (Log.println(i, "FlurryAgent",
                str2.substring(start, end)) <= 0) {
          return;
        }
        start = end;
      }
    }
  }

  public static void log(int i, String str, String str2) {
    if (!disabled && logLevel <= i) {
      printChunked(i, str, str2);
    }
  }

  public static void logWithThrowable(int i, String str, String str2,
                                      Throwable th) {
    // The stack trace follows the message after a newline and is subject to the same level check.
    log(i, str, str2 + "\n" + Log.getStackTraceString(th));
  }
}
