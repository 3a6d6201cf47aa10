/*
 * Handles taps on a book in the draggable shelf list. Action 0 toggles the book's checked state in
 * the adapter and reports the new state to the check listener, and any other action opens the
 * reader on that book.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.reader.IntentExtras;
import app.shelf.GroupCallbacks;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.adapter.SelfItemDragAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

public final class DragItemClickListener implements View.OnClickListener {
    public final int action;
    public final SelfItemDragAdapter adapter;
    public final Book book;
    public DragItemClickListener(SelfItemDragAdapter adapter, Book book, int i) {
        this.action = i;
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelfItemAdapter checkAdapter = this.adapter;
                Book checkBook = this.book;
                // Toggling before isChecked makes the listener receive the state after the tap;
                // checkListener must be a GroupCallbacks or the cast throws.
                checkAdapter.toggleChecked(checkBook.getId());
                SelfItemAdapter.OnBookCheckedListener listener = checkAdapter.checkListener;
                boolean checked = checkAdapter.isChecked(checkBook.getId());
                ((GroupCallbacks) listener).onBookCheckedChanged(checked);
                break;
            default:
                SelfItemAdapter readAdapter = this.adapter;
                Book readBook = this.book;
                Intent intent = new Intent(readAdapter.context, SrActivity.class);
                IntentExtras.getInstance().putObject(intent, readBook);
                // The book is saved through the book manager before the reader is started.
                readAdapter.bookManager.updateBook(readBook);
                readAdapter.context.startActivity(intent);
        }
    }
}
