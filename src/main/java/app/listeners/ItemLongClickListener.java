/*
 * Opens the book menu dialog on a long press of a book in either shelf list. The constructor used
 * fixes the action: 0 for the draggable list and 1 for the detailed list, and onLongClick casts
 * the adapter back to that type. Each branch builds a BookMenuHolder from the book and its
 * position, the same holder type that BookItemClickListener reads its adapter, book and dialog
 * from.
 */
package app.listeners;

import android.view.View;

import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.adapter.SelfItemDragAdapter;
import lqbo.slin.superrd.adapter.SelfItemInfoAdapter;
import lqbo.slin.superrd.dialogx.dialogs.BookMenuDialog;
import lqbo.slin.superrd.greendao.entity.book.Book;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int action;
    /**
     * Stored as Object because either adapter type may be held; action tells which cast is valid.
     */
    public final Object adapter;
    public final Book book;
    public final int position;
    public ItemLongClickListener(SelfItemDragAdapter adapter, Book book,int pos){
        action = 0;
        this.adapter = adapter;
        this.book = book;
        this.position = pos;
    }
    public ItemLongClickListener(SelfItemInfoAdapter adapter, Book book,int pos){
        action = 1;
        this.adapter = adapter;
        this.book = book;
        this.position = pos;
    }
    @Override
    public final boolean onLongClick(View v){
        boolean handled;
        switch (action) {
            case 0:
                SelfItemAdapter dragAdapter = (SelfItemDragAdapter) adapter;
                
                SelfItemAdapter.BookMenuHolder dragMenu;
                // The book menu is only shown outside of check mode
                if (!dragAdapter.checkMode) {
                    dragMenu = dragAdapter.new BookMenuHolder(book , position);
                    new BookMenuDialog(dragMenu).show();
                    return true;
                }

                // In check mode the press is not consumed, and false lets the view's other
                // handling go on.
                handled = false;
                break;
            default:
                SelfItemAdapter infoAdapter = (SelfItemInfoAdapter) adapter;
                
                SelfItemAdapter.BookMenuHolder infoMenu;
                if (!infoAdapter.checkMode) {
                    infoMenu = infoAdapter.new BookMenuHolder(book, position);
                    new BookMenuDialog(infoMenu).show();
                    return true;
                }

                handled = false;
        }
        
        // Only the menu branches return true; every path that reaches this line carries false.
        return handled;
    }
}
