// Stand-in for Flurry Analytics SDK internals (com.flurry.android:analytics, not served): file helpers.
package analytics.frames;

import java.io.File;

public final class FileUtil {
    public static boolean createParentDirectory(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
