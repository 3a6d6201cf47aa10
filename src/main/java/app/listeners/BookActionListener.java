package app.listeners;

import android.view.View;

import com.superreader.lqswre.R;

import app.util.ToastUtils;
import event.BooksChangedEvent;

import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Click handler for a book row: action 0 or 1 deletes the book, and any other value clears its
 * group.
 */
public final class BookActionListener implements View.OnClickListener {
    public final int action;
    public final SelfItemAdapter adapter;
    public final Book book;
    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
                // The row is removed and the list refreshed before the book is deleted from
                // storage.
                this.adapter.books.remove(this.book);
                this.adapter.notifyDataSetChanged();
                this.adapter.bookManager.deleteBook(this.book);
                org.greenrobot.eventbus.a_2.b().f(new BooksChangedEvent());
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast));
                this.adapter.callback.refresh();
                break;

            case 1:
                this.adapter.books.remove(this.book);
                this.adapter.notifyDataSetChanged();
                this.adapter.bookManager.deleteBook(this.book);
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast));
                this.adapter.callback.refresh();
                // Same steps as case 0, except the BooksChangedEvent is created after the toast
                // and refresh rather than before.
                org.greenrobot.eventbus.a_2.b().f(new BooksChangedEvent());
                break;

            default:
                // An empty group id takes the book out of its group; the book is updated, not
                // deleted, and stays in books.
                this.book.setGroupId("");
                this.adapter.bookManager.updateBook(this.book);
                ToastUtils.showSuccess(this.adapter.context.getString(R.string.dialog_delete_book_toast_grouop));
                this.adapter.callback.refresh();
        }
    }

    public BookActionListener(SelfItemAdapter adapter, Book book, int action) {
        this.action = action;
        this.adapter = adapter;
        this.book = book;
    }
}
