/*
 * Handles taps on reading-history rows and the history screen's bottom-menu choices. A row tap
 * looks the book up by name and author and opens its info screen, or offers a search when no such
 * book exists. Menu option 0 deletes all history and option 1 clears reading time; each runs as a
 * Single composed with a ReaderDelegate and is reported by its own observer.
 */
package app.reader.action;

import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.List;
import java.util.Objects;

import app.callback.OnMenuItemClickListener;
import app.reader.IntentExtras;
import data.BookRepository;
import app.ui.dialog.AlertUtil;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;

/**
 * Handles clicks on history items.
 *
 */
public final class HistoryItemHandler implements BaseListAdapter.OnItemClickListener, OnMenuItemClickListener {

    public HistoryItemHandler(BookHistActivity activity, int dummy) {
        this.activity = activity;
    }

    public final BookHistActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into activity.histories.
        BookHistory history = activity.histories.get(position);
        // The lookup uses the name and author stored in the history entry.
        Book book = BookRepository.getInstance().findBook(history.getBookName(), history.getBookAuthor());
        if (book == null) {
            // With no matching book, an alert offers a search, and its confirm action is a
            // ClickDispatcher built from this history entry.
            AlertUtil.show(activity, activity.getString(R.string.search_book), activity.getString(R.string.search_book_msg), false,
                    new ClickDispatcher(history), null);
        } else {
            Intent intent = new Intent(activity, SrInfoActivity.class);
            // The found book reaches SrInfoActivity through IntentExtras.
            IntentExtras.getInstance().putObject(intent, book);
            activity.startActivity(intent);
        }
    }

    @Override
    public boolean onMenuOption(Object dialog, CharSequence text, int which) {
        List<BookHistory> histories = activity.histories;
        // If histories has not been loaded yet, only a warning toast appears and no work starts.
        if (histories == null) {
            ToastUtils.showWarning(activity.getString(R.string.data_no_load));
        } else {
                // which 0 runs delete-all, 1 runs clear-time, and any other index does nothing;
                // every path returns false.
                if (which != 0) {
                    if (which != 1) {
                        return false;
                    } else {
                        // historyProvider is only null-checked here; the Single's work comes from
                        // a ScreenCallback built on the histories list.
                        Objects.requireNonNull(activity.historyProvider);
                        androidx.constraintlayout.core.state.ScreenCallback source = new androidx.constraintlayout.core.state.ScreenCallback(histories);
                        // HistoryRenameCallback observes the result: it shows the cleared-time
                        // toast and redraws without removing entries.
                        new SingleCreate<>(source).compose(ReaderDelegate.STYLE_2)
                                .subscribe(new HistoryRenameCallback(activity));
                        return false;
                    }
                } else {
                    Objects.requireNonNull(activity.historyProvider);
                    // Delete-all uses the shared DELETE_ALL_HISTORY source, and
                    // HistoryDeleteAllCallback empties the list on success.
                    androidx.constraintlayout.core.state.SharedCallback source = androidx.constraintlayout.core.state.SharedCallback.DELETE_ALL_HISTORY;
                    new SingleCreate<>(source).compose(ReaderDelegate.STYLE_1)
                            .subscribe(new HistoryDeleteAllCallback(activity));
                    return false;
                }
        }
        return false;
    }
}
