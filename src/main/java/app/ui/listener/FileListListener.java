package app.ui.listener;

import android.view.View;

import app.loader.BookLoadCallback;

import java.io.File;
import java.util.List;
import java.util.Objects;

import data.BookRepository;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.fragment.FastFileFragment;
import lqbo.slin.superrd.fragment.IFileFragment;
import lqbo.slin.superrd.fragment.ImportFragment.ImportFileListener;
import lqbo.slin.superrd.view.RefreshingLayout;

public final class FileListListener implements BaseListAdapter.OnItemClickListener, BookLoadCallback {

    public final FastFileFragment fragment;

    public FileListListener(FastFileFragment fastFileFragment, int position) {
        fragment = fastFileFragment;
    }

    @Override
    public void updateList(List list) {
        FastFileFragment fastFileFragment = fragment;
        int i = FastFileFragment.REQUEST_CODE;
        Objects.requireNonNull(fastFileFragment);
        // Each delivery replaces the list. An empty batch only moves the layout to state 3,
        // skipping setState if it is already 3.
        fastFileFragment.adapter.refreshItems(list);
        if (list.isEmpty()) {
            RefreshingLayout refreshingLayout = fastFileFragment.binding.refreshLayout;
            if (refreshingLayout.state != 3) {
                refreshingLayout.setState(3);
                return;
            }
            return;
        }
        RefreshingLayout refreshingLayout2 = fastFileFragment.binding.refreshLayout;
        // Only state 0 becomes 1; any other state is left as it is.
        if (refreshingLayout2.state == 0) {
            refreshingLayout2.setState(1);
        }
        // Notified after the rows are replaced, so selection-dependent UI is updated.
        IFileFragment.OnFileCheckedListener onFileCheckedListener = fastFileFragment.fileCheckedListener;
        if (onFileCheckedListener != null) {
            ((ImportFileListener) onFileCheckedListener).onCheckedChanged();
        }
    }

    @Override // lqbo.slin.superrd.base.adapter.BaseListAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        IFileFragment iFileFragment = fragment;
        int i = FastFileFragment.REQUEST_CODE;
        String absolutePath = ((File) iFileFragment.adapter.items.get(position)).getAbsolutePath();
        // Files already in the repository under this path as chapter URL cannot be toggled; the
        // click does nothing.
        if (BookRepository.getInstance().findByChapterUrl(absolutePath) == null) {
            iFileFragment.adapter.toggleChecked(position);
            IFileFragment.OnFileCheckedListener onFileCheckedListener = iFileFragment.fileCheckedListener;
            if (onFileCheckedListener != null) {
                // The row is redrawn only when a checked listener is attached.
                iFileFragment.adapter.notifyItemChanged(position);
                ((ImportFileListener) onFileCheckedListener).onCheckedChanged();
            }
        }
    }
}
