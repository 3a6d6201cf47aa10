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

    /**
     * The int argument is ignored.
     */
    public HistoryItemHandler(BookHistActivity activity, int dummy) {
        this.activity = activity;
    }

    public final BookHistActivity activity;

    @Override
    public void onItemClick(View view, int position) {
         BookHistActivity activity1 = this.activity;
        // position must be a valid index into histories.
        BookHistory history = activity1.histories.get(position);
        Book book = BookRepository.getInstance().findBook(history.getBookName(), history.getBookAuthor());
        if (book == null) {
            AlertUtil.show(activity1, activity1.getString(R.string.search_book), activity1.getString(R.string.search_book_msg), false,
                    new ClickDispatcher(history), null);
        } else {
            Intent intent = new Intent(activity1, SrInfoActivity.class);
            IntentExtras.getInstance().putObject(intent, book);
            activity1.startActivity(intent);
        }
    }

    @Override
    public boolean onMenuOption(Object dialog, CharSequence text, int which) {
         BookHistActivity activity1 = this.activity;
        List<BookHistory> histories = activity1.histories;
        if (histories == null) {
            ToastUtils.showWarning(activity1.getString(R.string.data_no_load));
        } else {
                if (which != 0) {
                    if (which != 1) {
                        return false;
                    } else {
                        // Throws before any job starts if historyProvider is null.
                        Objects.requireNonNull(activity1.historyProvider);
                        androidx.constraintlayout.core.state.ScreenCallback source = new androidx.constraintlayout.core.state.ScreenCallback(histories);
                        // ReaderDelegate only adds schedulers. The result reaches
                        // HistoryRenameCallback, which registers its disposable with the activity.
                        new SingleCreate<>(source).compose(ReaderDelegate.STYLE_2)
                                .subscribe(new HistoryRenameCallback(activity1));
                        return false;
                    }
                } else {
                    Objects.requireNonNull(activity1.historyProvider);
                    androidx.constraintlayout.core.state.SharedCallback source = androidx.constraintlayout.core.state.SharedCallback.DELETE_ALL_HISTORY;
                    new SingleCreate<>(source).compose(ReaderDelegate.STYLE_1)
                            .subscribe(new HistoryDeleteAllCallback(activity1));
                    return false;
                }
        }
        return false;
    }
}
