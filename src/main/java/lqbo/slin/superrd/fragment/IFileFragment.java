/*
 * Shared base for the import tabs. It holds the LocalFileAdapter, whose items, checkedFiles map
 * and checkedCount carry the selection, plus the allChecked flag and the listener that the host
 * reads. Until a subclass assigns the adapter, the counts return 0, getCheckedFiles returns null
 * and setAllChecked does nothing.
 */
package lqbo.slin.superrd.fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lqbo.slin.superrd.adapter.LocalFileAdapter;
import lqbo.slin.superrd.base.BaseFragment;

public abstract class IFileFragment extends BaseFragment {

    public LocalFileAdapter adapter;

    public OnFileCheckedListener fileCheckedListener;

    public boolean allChecked;
    //获取去除掉已经导入和目录文件的
    public int getCheckableFileCount() {
        // Counts regular files whose absolute path has no cache entry. Items [folder, cached
        // a.txt, b.epub] give 1, and the host treats that as the select-all target.
        if (adapter == null) {
            return 0;
        }
        int uncheckedSize = 0;
        List<File> files = adapter.items;
        for (File file : files) {
            if (adapter.hasCacheEntry(file.getAbsolutePath())) {
                continue;
            }
            if (file.isFile()) {
                uncheckedSize++;
            }
        }
        return uncheckedSize;
    }

    public int getCheckedCount() {
        if (adapter == null) {
            return 0;
        }
        // This is the counter the adapter keeps; it is not recounted from checkedFiles here.
        return adapter.checkedCount;
    }

    /**
     * Collects only the keys mapped to true, in the map's iteration order; the result is a new
     * list each call.
     */
    public List<File> getCheckedFiles() {
        if (this.adapter != null) {
            List<File> checkedFiles = new ArrayList<>();
            for (Map.Entry<File, Boolean> entry : adapter.checkedFiles.entrySet()) {
                if (entry.getValue()) {
                    checkedFiles.add(entry.getKey());
                }
            }
            return checkedFiles;
        } else {
            return null;
        }
    }

    /**
     * The values are rewritten in place through setValue, and only entries whose key is a file are
     * touched, so directory entries keep their value. checkedCount is rebuilt from zero. A
     * select-all over three uncached files and one cached file leaves three true values and a
     * count of 3, with the cached file forced to false.
     */
    public void setAllChecked(boolean checked) {
        if (adapter == null) {
            return;
        }
        allChecked = checked;
        Set<Map.Entry<File, Boolean>> entrySet = adapter.checkedFiles.entrySet();
        adapter.checkedCount = 0;
        for (Map.Entry<File, Boolean> entry : entrySet) {
            if (!entry.getKey().isFile()) {
                continue;
            }
            boolean cached = adapter.hasCacheEntry(entry.getKey().getAbsolutePath());
            if (!cached) {
                entry.setValue(checked);
            } else {
                entry.setValue(false);
            }
            if (checked && !cached) {
                adapter.checkedCount++;
            }
        }
        adapter.notifyDataSetChanged();
    }
    public void setOnFileCheckedListener(OnFileCheckedListener listener) {
        fileCheckedListener = listener;
    }

    public interface OnFileCheckedListener {
        void onFileChecked();
    }
}
