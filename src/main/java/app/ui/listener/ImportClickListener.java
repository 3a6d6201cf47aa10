/*
 * Handles the import screen's buttons, with the action code choosing the behavior. Action 0 flips
 * the select-all state. Action 1 turns each checked file that still exists into a local Book,
 * inserts it, clears the checks, refreshes the book list through EventBus and reports the count.
 * Action 2 opens a confirmation dialog whose listener is this class with action 3. Action 3, and
 * any other code, deletes the checked files from the list and from disk.
 */
package app.ui.listener;

import android.view.View;

import com.superreader.lqswre.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AlertUtil;
import app.util.ToastUtils;

import app.event.BookListRefreshEvent;

import data.BookRepository;

import analytics.AnalyticsHelper;

import lqbo.slin.superrd.enums.NativeBook;
import lqbo.slin.superrd.fragment.IFileFragment;
import lqbo.slin.superrd.fragment.ImportFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;

import org.greenrobot.eventbus.EventBus;

public final class ImportClickListener implements View.OnClickListener {

    public final ImportFragment fragment;
    public final int action;

    public ImportClickListener(ImportFragment importFragment, int action) {
        this.action = action;
        fragment = importFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ImportFragment importFragment = fragment;
                // The new state is the opposite of the checkbox's current state, so each click
                // alternates between checking all rows and clearing them all.
                boolean checked = !importFragment.binding.checkAll.isChecked();
                importFragment.binding.checkAll.setItemChecked(checked);
                importFragment.currentFragment.setAllChecked(checked);
                importFragment.updateActionState();
                return;
            }
            case 1: {
                ArrayList arrayList;
                List<File> checkedFiles = fragment.currentFragment.getCheckedFiles();
                try {
                    // The capacity is the number of checked files, but missing files are skipped,
                    // so the list can end up shorter.
                    ArrayList books = new ArrayList(checkedFiles.size());

                    for (File file : checkedFiles)
                    {
                        if (!file.exists()) {
                            continue;
                        }
                        Book newBook = new Book();
                        // replace removes every match, not just a suffix. "story.txt" becomes
                        // "story", and "a.txt.epub" becomes "a".
                        newBook.setName(file.getName().replace(".epub", "").replace(".txt", ""));
                        newBook.setChapterUrl(file.getAbsolutePath());
                        newBook.setType(fragment.getString(R.string.native_book_key));
                        newBook.setHistoryChapterId(fragment.getString(R.string.no_begin_read));
                        newBook.setNewestChapterTitle(fragment.getString(R.string.no_separate_chapter));
                        newBook.setAuthor(fragment.getString(R.string.local_book));
                        newBook.setSource(NativeBook.local.toString());
                        newBook.setDesc(fragment.getString(R.string.none));
                        newBook.setIsCloseUpdate(true);
                        books.add(newBook);
                    }

                    arrayList = books;
                } catch (Exception unused) {
                    // Any exception while building drops every book in the batch, so nothing is
                    // inserted and the toast reports 0.
                    arrayList = new ArrayList();
                }
                BookRepository instance = BookRepository.getInstance();

                for (Book book : (Iterable<Book>) arrayList)
                {
                    instance.insert(book);
                }

                fragment.currentFragment.setAllChecked(false);
                fragment.updateActionState();
                fragment.updateSelectButton();
                EventBus.getDefault().post(new BookListRefreshEvent());
                // The count is the number of books built, so checked files that no longer exist
                // are left out of it.
                ToastUtils.showSuccess(fragment.getResources().getString(R.string.file_add_succeed, Integer.valueOf(arrayList.size())));
                AnalyticsHelper.getInstance().record(fragment.getActivity(), "");
                return;
            }
            case 2: {
                // The confirm listener is built with action 3, which has no case of its own and
                // falls into the default delete branch.
                AlertUtil.show(fragment.getContext(), fragment.getString(R.string.delete_file), fragment.getString(R.string.delete_file_conform), true, new ImportClickListener(fragment, 3), null);
                return;
            }
            default: {
                IFileFragment iFileFragment = fragment.currentFragment;
                List<File> checkedFiles = iFileFragment.getCheckedFiles();
                // Rows are removed from the adapter before deletion, so they disappear even when
                // deleting the file fails.
                iFileFragment.adapter.removeItems(checkedFiles);

                boolean failed = false;
                for (File file : checkedFiles)
                {
                    if (file.exists()) {
                        // A single failure turns the whole result into the error toast. A file
                        // that is already gone counts as deleted.
                        failed |= !file.delete();
                    }
                }

                fragment.updateActionState();
                fragment.updateSelectButton();
                if (failed) ToastUtils.showError(fragment.getString(R.string.delete_file_fail));
                else ToastUtils.showSuccess(fragment.getString(R.string.delete_book_success));
                return;
            }
        }
    }
}
