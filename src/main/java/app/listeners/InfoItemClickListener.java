/*
 * Handles taps on a book in the detailed shelf list, with one listener per tapped view and its
 * action code. Codes 0, 1 and 2 behave the same: each toggles the book's checked state in the
 * adapter and tells the check listener the new state. Code 3 saves the book and opens the reader.
 * Any other code opens the book's details screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.reader.IntentExtras;
import app.shelf.GroupCallbacks;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.adapter.SelfItemInfoAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

public final class InfoItemClickListener implements View.OnClickListener {
    /**
     * 0 to 2 toggle selection, 3 opens the reader, anything else opens details.
     */
    public final int action;
    public final SelfItemInfoAdapter adapter;
    public final Book book;
    public InfoItemClickListener(SelfItemInfoAdapter adapter, Book book, int i){
        this.action = i;
        this.adapter = adapter;
        this.book = book;
    }
    @Override

    public final void onClick(View v) {
        switch (this.action) {
            case 0:

                SelfItemAdapter firstAdapter = this.adapter;
                Book firstBook = this.book;
                // Toggling before isChecked makes the listener get the state after the tap;
                // checkListener must be a GroupCallbacks or the cast throws.
                firstAdapter.toggleChecked(firstBook.getId());
                SelfItemAdapter.OnBookCheckedListener firstListener = firstAdapter.checkListener;
                boolean firstChecked = firstAdapter.isChecked(firstBook.getId());
                ((GroupCallbacks) firstListener).onBookCheckedChanged(firstChecked);
                break;
            case 1:

                SelfItemAdapter secondAdapter = this.adapter;
                Book secondBook = this.book;
                secondAdapter.toggleChecked(secondBook.getId());
                SelfItemAdapter.OnBookCheckedListener secondListener = secondAdapter.checkListener;
                boolean secondChecked = secondAdapter.isChecked(secondBook.getId());
                ((GroupCallbacks) secondListener).onBookCheckedChanged(secondChecked);
                break;
            case 2:

                SelfItemAdapter thirdAdapter = this.adapter;
                Book thirdBook = this.book;
                thirdAdapter.toggleChecked(thirdBook.getId());
                SelfItemAdapter.OnBookCheckedListener thirdListener = thirdAdapter.checkListener;
                boolean thirdChecked = thirdAdapter.isChecked(thirdBook.getId());
                ((GroupCallbacks) thirdListener).onBookCheckedChanged(thirdChecked);
                break;
            case 3:

                SelfItemAdapter readAdapter = this.adapter;
                Book readBook = this.book;
                Intent readIntent = new Intent(readAdapter.context, SrActivity.class);
                IntentExtras.getInstance().putObject(readIntent, readBook);
                // As in the draggable list, the book is saved through the book manager before the
                // reader starts.
                readAdapter.bookManager.updateBook(readBook);
                readAdapter.context.startActivity(readIntent);
                break;
            default:
                SelfItemAdapter infoAdapter = this.adapter;
                Book infoBook = this.book;
                Intent infoIntent = new Intent(infoAdapter.context, SrInfoActivity.class);
            
                IntentExtras.getInstance().putObject(infoIntent, infoBook);
                // Unlike the book menu's details entry, this start happens immediately rather than
                // being posted after 300 ms.
                infoAdapter.context.startActivity(infoIntent);
        }
    }
}
