/*
 * Handles clicks on the group picker list, where which is a list position or, for a dialog button,
 * a negative DialogInterface constant. Positions past the last group, such as 3 with 3 groups,
 * start new-group input with the current count; any other position sets every given book's group
 * id, saves them in one updateBooks call and reports onFinished. The callback may be null.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import java.util.List;

import data.BookRepository;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/**
 * Group picker clicks: a group moves the books into it, the trailing "new group" entry opens the
 * name input, cancel reports onCancelled.
 */
public final class SelectGroupListener implements DialogInterface.OnClickListener {
    public final GroupEditDialog dialog;
    public final List<Book> books;
    public final GroupEditDialog.BookGroupCallback callback;

    public SelectGroupListener(GroupEditDialog dialog, List<Book> books, GroupEditDialog.BookGroupCallback callback) {
        this.dialog = dialog;
        this.books = books;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Button constants are negative, so any button press here is reported as onCancelled.
        if (which < 0) {
            if (callback != null) {
                callback.onCancelled();
            }
            return;
        }
        if (which >= dialog.groups.size()) {
            dialog.addGroup(false, true, dialog.groups.size(), callback);
            return;
        }
        BookGroup group = dialog.groups.get(which);
        for (Book book : books) {
            book.setGroupId(group.getId());
        }
        BookRepository.getInstance().updateBooks(books);
        if (callback != null) {
            callback.onFinished();
        }
    }
}
