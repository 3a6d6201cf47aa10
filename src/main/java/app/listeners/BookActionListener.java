/*
 * Click handler for a bookshelf row that either deletes the book or resets its group, depending on
 * the action code fixed at construction. Both delete paths remove the book from the adapter's
 * list, redraw, delete it through the adapter's book manager, post a BookshelfChangedEvent, toast
 * success and ask the adapter's callback to refresh. The group path keeps the book in the list and
 * only persists a changed group id.
 */
package app.listeners;

import android.view.View;

import com.superreader.lqswre.R;

import app.event.BookshelfChangedEvent;
import app.util.ToastUtils;

import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

import org.greenrobot.eventbus.EventBus;

public final class BookActionListener implements View.OnClickListener {
    /**
     * Action code: 0 or 1 deletes the book, and any other value, negatives included, takes the
     * group-reset default branch.
     */
    public final int action;
    public final SelfItemAdapter adapter;
    public final Book book;
    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
                // The book leaves the adapter's own list and the list is redrawn before the stored
                // record is deleted through the book manager.
                this.adapter.books.remove(this.book);
                this.adapter.notifyDataSetChanged();
                this.adapter.bookManager.deleteBook(this.book);
                EventBus.getDefault().post(new BookshelfChangedEvent());
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast));
                this.adapter.callback.refreshBooks();
                break;

            case 1:
                this.adapter.books.remove(this.book);
                this.adapter.notifyDataSetChanged();
                this.adapter.bookManager.deleteBook(this.book);
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast));
                this.adapter.callback.refreshBooks();
                // Same steps as case 0, except the BookshelfChangedEvent is posted after the toast
                // and refresh rather than before.
                EventBus.getDefault().post(new BookshelfChangedEvent());
                break;

            default:
                // The book stays in the adapter's list; its group id is overwritten and saved
                // through updateBook, and the callback refresh then redraws the shelf.
                this.book.setGroupId("");
                this.adapter.bookManager.updateBook(this.book);
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast_grouop));
                this.adapter.callback.refreshBooks();
        }
    }

    public BookActionListener(SelfItemAdapter adapter, Book book, int action) {
        this.action = action;
        this.adapter = adapter;
        this.book = book;
    }
}
