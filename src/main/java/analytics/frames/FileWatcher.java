/*
 * Watches a directory and, when a file there is closed after writing, posts an EventFilesTask for
 * that one file to the listener, which must be an EventFileProvider. Events without a file name or
 * without the CLOSE_WRITE bit are ignored.
 */
package analytics.frames;

import android.os.Build;
import android.os.FileObserver;

import androidx.annotation.RequiresApi;

import com.flurry.sdk.EventFileProvider;
import com.flurry.sdk.EventFilesTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class FileWatcher extends FileObserver
{
    public FileEventListener listener;
    public String path;


    @Override
    public final void onEvent(int event, String fileName)
    {
        if (fileName == null)
        {
            return;
        }
        // The event is a bit mask, so other flags set alongside CLOSE_WRITE still count.
        if ((event & FileObserver.CLOSE_WRITE) != 0)
        {
            new StringBuilder().append(this.path).append("/").append(fileName).append(" is written and closed\n");

            // A listener of any other type throws ClassCastException here.
            EventFileProvider provider = (EventFileProvider) this.listener;
            Objects.requireNonNull(provider);

            // The file is looked up under FileLocations.getDirectory(), not this.path, and is
            // skipped if it no longer exists.
            String eventsDir = FileLocations.getDirectory();
            File logFile = new File(eventsDir + File.separator + fileName);

            if (!logFile.exists())
            {
                return;
            }

            List<File> list = Arrays.asList(logFile);
            if ((list == null) || (list.size() == 0))
            {
                return;
            }
            provider.post(new EventFilesTask(provider, list));

        }
    }

    /**
     * FileObserver's File constructor exists only from API 29.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public FileWatcher(File path, FileEventListener listener)
    {
        super(path);
        this.path = path.getAbsolutePath();
        this.listener = listener;
    }

    public FileWatcher(String path, FileEventListener listener)
    {
        super(path);
        this.path = path;
        this.listener = listener;
    }

}
