/*
 * Serves two callbacks, with the target type set by the constructor. As a Single source, it emits
 * the pages a PageLoader builds for the chapter at position. As a history-menu listener, it
 * deletes or resets the BookHistory at position in the activity's list. The same position field
 * therefore means a chapter index in one role and a list index in the other.
 */
package app.reader2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import app.callback.OnMenuItemClickListener;
import app.db.DatabaseManager;
import app.dialog.HistoryMenu;
import app.reader.action.BookHistoryAdapter;
import app.util.ToastUtils;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.view.page.PageLoader;

/**
 * The target type follows the constructor. subscribe() needs a PageLoader and onMenuOption() a HistoryMenu, otherwise
 * the cast throws ClassCastException.
 */
public final class HistoryDialogAction implements SingleOnSubscribe<List<PageData>>, OnMenuItemClickListener
{
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public void subscribe(final SingleEmitter<List<PageData>> singleEmitter) throws Exception {
        // Emits whatever loadChapterPages returns for the stored chapter position.
        singleEmitter.onSuccess(((PageLoader)this.target).loadChapterPages(this.position));
    }

    // index 0 deletes the history entry, index 1 clears its reading progress
    @Override
    public boolean onMenuOption(final Object dialog, final CharSequence charSequence, final int index) {
        final HistoryMenu menu = (HistoryMenu) this.target;
        final int position = this.position;
        // The callback must be of this type and its target field a BookHistoryAdapter, otherwise the
        // cast throws.
        final BookHistoryAdapter adapter =
                (BookHistoryAdapter) ((androidx.constraintlayout.core.state.ScreenCallback) menu.callback).target;
        // The position indexes the activity's history list and must be in range, or get throws.
        final BookHistory history = adapter.activity.histories.get(position);
        String message;
        // Indexes other than 0 and 1 change nothing, but they still reach the refresh below.
        if (index != 0) {
            if (index == 1) {
                // Zeroing both times and writing with insertOrReplace keeps the entry while
                // clearing its progress.
                history.setReadTime(0L);
                history.setUpdateTime(0L);
                DatabaseManager.getInstance().bookHistoryDao.insertOrReplace(history);
                adapter.activity.adapter.notifyDataSetChanged();
                message = String.format(adapter.activity.getString(R.string.history_clean_succ), history.getBookName());
                ToastUtils.show(message);
            }
        }
        else {
            // The entry is deleted from the database, then removed from the list by index and from
            // the adapter by entry.
            DatabaseManager.getInstance().bookHistoryDao.delete(history);
            adapter.activity.histories.remove(position);
            adapter.activity.adapter.removeItem(history);
            message = String.format(adapter.activity.getString(R.string.history_del_succ), history.getBookName());
            ToastUtils.show(message);
        }
        adapter.activity.refreshView();
        // Returns false for every index.
        return false;
    }

    public HistoryDialogAction(final HistoryMenu target, final int position) {
        // The menu constructor fixes kind at 2.
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public HistoryDialogAction(final PageLoader target, final int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
