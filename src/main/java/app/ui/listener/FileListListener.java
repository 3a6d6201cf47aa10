/*
 * Fills a file list as results are loaded and handles taps on its rows. Each loaded batch replaces
 * the adapter contents and moves the refresh layout's state. A tap toggles the row's check, but
 * only for a file whose absolute path is not yet stored as a book's chapter URL. After a change,
 * the fragment's checked-files listener is told to refresh.
 */
package app.ui.listener;

import android.view.View;

import app.loader.BookLoadCallback;

import java.io.File;
import java.util.List;

import data.BookRepository;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.fragment.FastFileFragment;
import lqbo.slin.superrd.fragment.IFileFragment;
import lqbo.slin.superrd.fragment.ImportFragment.ImportFileListener;
import lqbo.slin.superrd.view.RefreshingLayout;

public final class FileListListener implements BaseListAdapter.OnItemClickListener, BookLoadCallback {

    public final FastFileFragment fragment;

    /**
     * The position argument is not stored.
     */
    public FileListListener(FastFileFragment fastFileFragment, int position) {
        fragment = fastFileFragment;
    }

    @Override
    public void updateList(List list) {
        // Each delivery replaces the list. An empty batch only moves the layout to state 3,
        // skipping setState if it is already 3.
        fragment.adapter.refreshItems(list);
        if (list.isEmpty()) {
            RefreshingLayout refreshingLayout = fragment.binding.refreshLayout;
            if (refreshingLayout.state != 3) {
                refreshingLayout.setState(3);
                return;
            }
            return;
        }
        RefreshingLayout refreshingLayout = fragment.binding.refreshLayout;
        // Only a layout in state 0 moves to state 1. Any other state is left as it is.
        if (refreshingLayout.state == 0) {
            refreshingLayout.setState(1);
        }
        // Notified after the rows are replaced, so selection-dependent UI is updated.
        IFileFragment.OnFileCheckedListener onFileCheckedListener = fragment.fileCheckedListener;
        if (onFileCheckedListener != null) {
            ((ImportFileListener) onFileCheckedListener).onCheckedChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        IFileFragment iFileFragment = fragment;
        // The adapter items must be File objects, or this cast throws ClassCastException.
        String absolutePath = ((File) iFileFragment.adapter.items.get(position)).getAbsolutePath();
        // Files already imported are matched by absolute path and ignore taps, so they can't be
        // checked.
        if (BookRepository.getInstance().findByChapterUrl(absolutePath) == null) {
            iFileFragment.adapter.toggleChecked(position);
            IFileFragment.OnFileCheckedListener onFileCheckedListener = iFileFragment.fileCheckedListener;
            // The row is only redrawn when a listener is attached, even though its checked state
            // was toggled in every case.
            if (onFileCheckedListener != null) {
                iFileFragment.adapter.notifyItemChanged(position);
                ((ImportFileListener) onFileCheckedListener).onCheckedChanged();
            }
        }
    }
}
