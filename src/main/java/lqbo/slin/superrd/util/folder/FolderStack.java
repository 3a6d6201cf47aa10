package lqbo.slin.superrd.util.folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders the browser went into, so going up restores the parent's list and scroll position.
 */
public class FolderStack {
    private final List<FileSnapshot> snapshots = new ArrayList<>();

    public void push(FileSnapshot snapshot) {
        snapshots.add(snapshot);
    }

    /**
     * Returns null when there is no parent folder left.
     */
    public FileSnapshot pop() {
        return snapshots.isEmpty() ? null : snapshots.remove(snapshots.size() - 1);
    }

    public static class FileSnapshot {
        public String filePath;
        public List<File> files;
        public int scrollOffset;

        public FileSnapshot(String filePath, List<File> files, int scrollOffset) {
            this.filePath = filePath;
            this.files = files;
            this.scrollOffset = scrollOffset;
        }
    }
}
