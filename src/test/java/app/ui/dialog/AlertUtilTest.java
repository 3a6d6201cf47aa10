/*
 * Drives the shelf's long-press delete flow on a fully started main screen. It checks that cancel
 * does nothing, that confirm deletes, and that inside a group the neutral choice only clears the
 * book's group. Each step idles the main looper, so the deletes and the list refresh they post
 * have run before the asserts.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.db.DatabaseManager;
import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public class AlertUtilTest extends AppTest {

    /** Shelf long-press menu, "delete": the confirm's cancel keeps the book, its OK deletes it. */
    @Test
    public void deleteConfirmRunsActionOnOkOnly() {
        // "" makes the book ungrouped, so it shows on the default shelf.
        Book book = saveBook("");
        MainActivity activity = startShelf();

        // Each confirmDelete call walks the long-press menu again, because the first dialog is
        // gone after cancel.
        confirmDelete(activity).findViewById(R.id.tvCancel).performClick();
        assertNotNull(BookRepository.getInstance().getBookById(book.getId()));

        confirmDelete(activity).findViewById(R.id.tvConfirm).performClick();
        // The delete and the list refresh are posted, so they run only when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BookRepository.getInstance().getBookById(book.getId()));
        // The shelf list is empty, so the deleted book was dropped from the adapter as well as the
        // database.
        assertEquals(0, activity.selfBookFragment.binding.rvBooks.getAdapter().getItemCount());
    }

    /** In a group the delete prompt offers a choice: its second action only takes the book out of the group. */
    @Test
    public void groupDeleteChoiceSecondActionOnlyLeavesGroup() {
        // The group is inserted straight through the DAO with id g1, so the book and the
        // preference can name it.
        DatabaseManager.getInstance().daoSession.bookGroupDao.insert(new BookGroup("g1", 0, "Novels", ""));
        // With the current group set to g1, the shelf shows only that group's books.
        PrefsHelper.getInstance().putString("curBookGroupId", "g1");
        Book book = saveBook("g1");
        MainActivity activity = startShelf();

        Dialog choice = confirmDelete(activity);
        // The neutral button carries the second label, so the dialog is the group choice, not the
        // plain confirm.
        assertEquals(activity.getString(R.string.dialog_delete_book_group_key2),
                ((TextView) choice.findViewById(R.id.btnNeutral)).getText().toString());
        choice.findViewById(R.id.btnNeutral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The book remains, with its group id cleared to "".
        assertEquals("", BookRepository.getInstance().getBookById(book.getId()).getGroupId());
        // The row goes away because the shelf shows only g1, which no longer holds the book.
        assertEquals(0, activity.selfBookFragment.binding.rvBooks.getAdapter().getItemCount());
    }

    private static Book saveBook(String groupId) {
        Book book = new Book();
        book.setName("Alpha");
        book.setAuthor("Author");
        book.setGroupId(groupId);
        BookRepository.getInstance().saveBook(book);
        return book;
    }

    private static MainActivity startShelf() {
        // Storage permissions are granted first, so the shelf starts without waiting on a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startFromSplash", true)).setup().get();
        // 500 ms of simulated time lets delayed startup work fill the book list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** Long-presses the first book, taps "delete" in its menu and returns the confirm dialog. */
    private static Dialog confirmDelete(MainActivity activity) {
        // Only the first row is used, so each test saves a single book.
        View row = activity.selfBookFragment.binding.rvBooks.getChildAt(0);
        row.findViewById(R.id.layoutRead).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteBook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
