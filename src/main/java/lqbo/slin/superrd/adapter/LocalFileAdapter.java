/*
 * Lists files for picking, with a checked flag per file in checkedFiles and a running checkedCount
 * of true flags. Add, insert and refresh register files as unchecked, removals lower the count
 * when a checked file leaves, and toggling skips any file whose absolute path BookRepository
 * already has an entry for. Row binders get the same map, so they read the flags set here.
 */
package lqbo.slin.superrd.adapter;

import data.BookRepository;
import binders.FileItemBinder;
import binding.ItemBinder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;

public class LocalFileAdapter extends BaseListAdapter {
    /**
     * Shared with each FileItemBinder; a file gets its entry here when added, inserted or
     * refreshed, before it can be toggled.
     */
    public HashMap<File, Boolean> checkedFiles = new HashMap<>();
    /**
     * Tracks the number of true values in checkedFiles; each method that flips a flag or drops a
     * file adjusts it.
     */
    public int checkedCount = 0;
    public BookRepository cacheManager;

    public LocalFileAdapter() {
        cacheManager = new BookRepository();
    }

    /**
     * 重写Adapter中以下方法，在checkedFiles中添加或删除相应元素，保证数据一致性
     */
    @Override
    public void insertItem(int index, Object data) {
        File file = (File) data;
        checkedFiles.put(file, false);
        super.insertItem(index, file);
    }

    @Override
    public void addItem(Object data) {
        File file = (File) data;
        checkedFiles.put(file, false);
        super.addItem(file);
    }

    @Override
    public void removeItem(Object data) {
        File file = (File) data;
        // remove returns the old flag, so the count drops only when a checked file leaves; an
        // unchecked or unknown file yields false or null and leaves it alone.
        if (Boolean.TRUE.equals(checkedFiles.remove(file))) {
            checkedCount--;
        }
        super.removeItem(file);
    }

    /**
     * 判断position对应的file是否被选中
     *
     * @param pos 位置
     */
    public boolean isChecked(int pos) {
        File file = (File) items.get(pos);
        return checkedFiles.get(file);
    }

    /**
     * 改变position对应file的选中状态
     *
     * @param pos 位置
     */
    public void toggleChecked(int pos) {
        File file = (File) items.get(pos);
        // Files the repository already knows by path cannot be checked or unchecked; the call
        // returns without changing the count or redrawing.
        if (hasCacheEntry(file.getAbsolutePath())) {
            return;
        }
        if (checkedFiles.get(file)) {
            checkedFiles.put(file, false);
            checkedCount--;
        } else {
            checkedFiles.put(file, true);
            checkedCount++;
        }
        notifyItemChanged(pos);
    }

    @Override
    public ItemBinder<File> createItemBinder(int viewType) {
        return new FileItemBinder(checkedFiles);
    }

    @Override
    public void refreshItems(List dataList) {
        // The map and the count start over with the new list.
        checkedFiles.clear();
        checkedCount = 0;
        for (File file: (List<File>)dataList) {
            checkedFiles.put(file, false);
        }
        super.refreshItems(dataList);
    }

    @Override
    public void removeItems(List dataList) {
        for (File file: (List<File>)dataList) {
            // Same rule as single removal, applied per file before the base list drops them all.
            if (Boolean.TRUE.equals(checkedFiles.remove(file))) {
                this.checkedCount--;
            }
        }
        super.removeItems(dataList);
    }

    public final boolean hasCacheEntry(String path) {
        // A non-null lookup result means the repository already holds a record for this path.
        return cacheManager.findByPath(path) != null;
    }
}
