/*
 * Adds books to a group or takes them out as items in a selection dialog are toggled, by writing
 * the group id onto each Book.
 */
package app.ui.listener;

import java.util.List;

import app.ui.dialog.AlertUtil;

import lqbo.slin.superrd.fragment.SercetFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;

public class BookGroupChangeListener implements AlertUtil.SelectionCallback {
    public final List<Book> books;
    public final String groupId;

    /**
     * The fragment argument is not kept. Books are changed in place, so the caller's list sees
     * every update.
     */
    public BookGroupChangeListener(SercetFragment sercetFragment, List<Book> books, String id) {
        this.books = books;
        this.groupId = id;
    }

    @Override
    public void onAllSelected(boolean changed) {
        // Select all puts every book in the group; clear all takes every book out.
        for (Book book : books) {
            book.setGroupId(changed ? groupId : "");
        }
    }

    @Override
    public void onItemSelected(int position, boolean selected) {
        // position indexes straight into books, so an index outside the list throws
        // IndexOutOfBoundsException.
        if (selected) books.get(position).setGroupId(groupId);
        else books.get(position).setGroupId("");
    }
}
