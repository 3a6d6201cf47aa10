/*
 * List adapter for reading-history entries, owned by the history screen; every row is bound by a
 * HistoryItemBinder.
 */
package app.reader.action;

import binding.ItemBinder;
import app.binder.HistoryItemBinder;
import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;

public class BookHistoryAdapter extends BaseListAdapter<BookHistory> {
    public final BookHistActivity activity;

    public BookHistoryAdapter(BookHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public ItemBinder<BookHistory> createItemBinder(int viewType) {
        // The viewType argument is ignored, so all rows share one binder kind, built with a
        // ScreenCallback that wraps this adapter.
        return new HistoryItemBinder(new androidx.constraintlayout.core.state.ScreenCallback(this));
    }
}
