/*
 * Handles taps on the entries of one book's long-press menu, with one listener per entry chosen by
 * the action code given at construction. Codes 0 and 1 build an intent carrying the menu's book
 * and post a DelayedStartRunnable to start it 300 ms later, while the dialog is dismissed at once.
 * Code 2 pins the book to sort position 0, saves it and refreshes the shelf, and code 3 hands the
 * book to the adapter callback for grouping. Any other code asks for delete confirmation. Every
 * branch reads the adapter, book and dialog from the shared BookMenuHolder.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import app.util.ToastUtils;
import app.reader.IntentExtras;
import app.ui.dialog.AlertUtil;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.BookInfoEditActivity;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

public final class BookItemClickListener implements View.OnClickListener {
    /**
     * Menu entry: 0 details, 1 edit, 2 pin to top, 3 add to group, anything else delete.
     */
    public final int action;
    public final SelfItemAdapter.BookMenuHolder menu;
    public BookItemClickListener(SelfItemAdapter.BookMenuHolder menu, int i){
        this.action = i;
        this.menu = menu;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelfItemAdapter.BookMenuHolder infoMenu = this.menu;
                Intent infoIntent = new Intent(infoMenu.adapter.context, SrInfoActivity.class);
                IntentExtras.getInstance().putObject(infoIntent, infoMenu.book);
                // Action 0 makes the runnable call plain startActivity; the dialog is dismissed on
                // the next line, before the start runs.
                App.mainHandler.postDelayed(new DelayedStartRunnable(infoMenu, infoIntent, 0), 300L);
                infoMenu.dialog.dismiss();
                break;
            case 1:
                SelfItemAdapter.BookMenuHolder editMenu = this.menu;
                Intent editIntent = new Intent(editMenu.adapter.context, BookInfoEditActivity.class);
                IntentExtras.getInstance().putObject(editIntent, editMenu.book);
                // Action 1 makes the runnable call startActivityForResult with request code
                // 100002, which requires the adapter's context to be an Activity.
                App.mainHandler.postDelayed(new DelayedStartRunnable(editMenu, editIntent, 1), 300L);
                editMenu.dialog.dismiss();
                break;
            case 2:
                SelfItemAdapter.BookMenuHolder topMenu = this.menu;
                // Moves the book to the top of the shelf or of its group
                if (!topMenu.adapter.groupMode) {
                    // Shelf mode resets only sortCode and group mode resets only groupSort; the
                    // other field keeps its value.
                    topMenu.book.setSortCode(0);
                } else {
                    topMenu.book.setGroupSort(0);
                }
                // The book is persisted before refreshBooks so the reload sees its new sort value.
                topMenu.adapter.bookManager.updateBook(topMenu.book);
                topMenu.adapter.callback.refreshBooks();
                ToastUtils.showSuccess(String.format(topMenu.adapter.context.getString(R.string.book_top_success), topMenu.book.getName()));
                topMenu.dialog.dismiss();
                break;
            case 3:
                SelfItemAdapter.BookMenuHolder actionMenu = this.menu;
                actionMenu.dialog.dismiss();
                // Unlike the pin entry, the dialog is closed before the callback runs.
                actionMenu.adapter.callback.addBookToGroup(actionMenu.book);
                break;
            default:
                SelfItemAdapter.BookMenuHolder deleteMenu = this.menu;
                deleteMenu.dialog.dismiss();
                SelfItemAdapter adapter = deleteMenu.adapter;
                Book book = deleteMenu.book;
                // Outside group mode a single confirm uses BookActionListener code 0; in group
                // mode two buttons are offered, wired to codes 1 and 2.
                if (!adapter.groupMode) {
                    Context context = adapter.context;
                    AlertUtil.showAlert(context, context.getString(R.string.menu_book_delete), String.format(adapter.context.getString(R.string.delete_book_desc), book.getName()), true, new BookActionListener(adapter, book, 0), null);
                } else {
                    Context groupContext = adapter.context;
                    AlertUtil.showAlertWithOptions(groupContext, groupContext.getString(R.string.delete_books), String.format(adapter.context.getString(R.string.delete_choose), book.getName()), true, adapter.context.getString(R.string.menu_book_delete), adapter.context.getString(R.string.dialog_delete_book_group_key2), new BookActionListener(adapter, book, 1), new BookActionListener(adapter, book, 2));
                }
        }
    }
}
