/*
 * Reads current memory figures from the given context's activity manager into a new MemoryInfo and
 * returns it.
 */
package analytics.frames;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {
  public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
    ActivityManager activityManager =
            (ActivityManager) context.getSystemService("activity");
    ActivityManager.MemoryInfo memoryInfo =
            new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    return memoryInfo;
  }
}
