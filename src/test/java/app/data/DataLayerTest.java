/*
 * Checks the repositories for chapters, books, groups and bookmarks against the app's database,
 * partly through the screens that use them (the book detail screen and the group edit dialog).
 * Each test starts from an empty database, because AppTest drops the singletons after every test.
 * Helpers save rows through the same repositories the app uses, so the test reads back ids the
 * save assigned.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.reader.IntentExtras;
import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.greendao.entity.book.BookMark;

public class DataLayerTest extends AppTest {

    /**
     * The chapter URL comes from the name, so "novel" gets "/books/novel.txt". The id is read back
     * after the save.
     */
    static Book book(String name, String groupId) {
        Book book = new Book();
        book.setName(name);
        book.setChapterUrl("/books/" + name + ".txt");
        book.setGroupId(groupId);
        BookRepository.getInstance().saveBook(book);
        return book;
    }

    /** Types the name into the group name panel the dialog opens and taps confirm. */
    static void nameGroup(GroupEditDialog dialog, boolean rename, int position, String name) {
        // Groups are loaded before addGroup, so a rename at a position finds its group.
        dialog.loadGroups(false);
        dialog.addGroup(rename, true, position, new GroupEditDialog.BookGroupCallback() { });
        // addGroup opens the name panel as a new dialog, so the latest dialog is that panel.
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.etName)).setText(name);
        panel.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void chaptersComeBackInNumberOrder() {
        // Numbers are saved out of order (2, 0, 11, 1), and a second book's chapter is saved too,
        // so the query must filter by book and sort.
        ChapterRepository.getInstance().saveChapters(chapters("b1", 2, 0, 11, 1));
        ChapterRepository.getInstance().saveChapters(chapters("b2", 0));

        List<String> titles = new ArrayList<>();
        for (Chapter c : ChapterRepository.getInstance().getChapters("b1")) titles.add(c.getTitle());
        // The order is numeric: a sort by title text would put "Chapter 11" before "Chapter 2".
        assertEquals(Arrays.asList("Chapter 0", "Chapter 1", "Chapter 2", "Chapter 11"), titles);
    }

    static List<Chapter> chapters(String bookId, int... numbers) {
        List<Chapter> chapters = new ArrayList<>();
        for (int n : numbers) {
            Chapter c = new Chapter();
            // Ids are book id, underscore, number, e.g. "b1_2", so equal numbers in different
            // books do not clash.
            c.setId(bookId + "_" + n);
            c.setBookId(bookId);
            c.setNumber(n);
            c.setTitle("Chapter " + n);
            chapters.add(c);
        }
        return chapters;
    }

    @Test
    public void removingABookOnItsDetailScreenAndAddingItBackKeepsOneCopyOfEachChapter() {
        Book stored = book("novel", null);
        ChapterRepository.getInstance().saveChapters(chapters(stored.getId(), 0, 1, 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrInfoActivity.class);
        IntentExtras.getInstance().putObject(intent, stored);
        SrInfoActivity detail = Robolectric.buildActivity(SrInfoActivity.class, intent).setup().get();
        // Idling runs the work the detail screen posted during setup before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // The same button toggles: the first tap removes the book, as the next assert checks, and
        // the second tap adds it back.
        detail.binding.infoBottomItem.itemAddToSave.performClick();
        assertNull(BookRepository.getInstance().getBookById(stored.getId()));
        detail.binding.infoBottomItem.itemAddToSave.performClick();

        // Three, not six: adding the book back must not store its chapters a second time.
        assertEquals(3, ChapterRepository.getInstance().getChapters(stored.getId()).size());
    }

    @Test
    public void groupIsAddedRenamedAndDeletedAndItsBooksStay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupEditDialog dialog = new GroupEditDialog(activity);
        BookGroupRepository groups = BookGroupRepository.getInstance();
        // Starts from no groups, so the first named group is the only one.
        assertFalse(groups.hasGroups());

        nameGroup(dialog, false, 0, "Novels");
        assertTrue(groups.hasGroups());
        // Reloading fills dialog.groups with the group just saved, at position 0.
        dialog.loadGroups(false);
        BookGroup group = dialog.groups.get(0);
        assertEquals("Novels", groups.getGroup(group.getId()).getName());
        Book inGroup = book("a", group.getId());

        // With rename true, position 0 names the existing group again rather than adding a new
        // one.
        nameGroup(dialog, true, 0, "Poems");
        assertEquals("Poems", groups.getGroup(group.getId()).getName());

        groups.deleteGroup(group);
        assertFalse(groups.hasGroups());
        assertNull(groups.getGroup(group.getId()));
        Book after = BookRepository.getInstance().getBookById(inGroup.getId());
        // Deleting the group leaves its book in place, with the group id set to "" rather than
        // null.
        assertEquals("", after.getGroupId());
        // The "" query finds that book, the only one saved in this test.
        assertEquals(1, BookRepository.getInstance().getBooksByGroup("").size());
    }

    @Test
    public void bookmarkIsAddedAndDeleted() {
        BookMarkRepository marks = new BookMarkRepository();
        BookMark mark = new BookMark();
        mark.setBookId("b1");
        mark.setTitle("Chapter 3 It was a dark night");
        mark.setBookMarkChapterNum(3);
        mark.setBookMarkReadPosition(2);
        marks.addBookMark(mark);

        List<BookMark> stored = new BookMarkRepository().getBookMarks("b1");
        assertEquals(1, stored.size());
        assertEquals("Chapter 3 It was a dark night", stored.get(0).getTitle());
        assertEquals(2, stored.get(0).getBookMarkReadPosition());

        marks.deleteBookMark(stored.get(0));
        assertTrue(new BookMarkRepository().getBookMarks("b1").isEmpty());
    }

    @Test
    public void turningOffThePrivateBookcaseKeepsTheShelf() {
        BookGroup privateGroup = new BookGroup();
        privateGroup.setName("Private");
        BookGroupRepository.getInstance().insertGroup(privateGroup);
        // The private group is the one whose id is stored under privateGroupId.
        PrefsHelper.getInstance().putString("privateGroupId", privateGroup.getId());
        BookGroup novels = new BookGroup();
        novels.setName("Novels");
        BookGroupRepository.getInstance().insertGroup(novels);
        book("hidden", privateGroup.getId());
        book("novel", novels.getId());
        book("loose", null);
        // One of the three books is left out of the "" query before the clear.
        assertEquals(2, BookRepository.getInstance().getBooksByGroup("").size());

        // The asserts below require clearAll to delete the private group and its preference while
        // keeping other groups and every book.
        BookGroupRepository.getInstance().clearAll();

        assertNull(BookGroupRepository.getInstance().getGroup(privateGroup.getId()));
        assertEquals("Novels", BookGroupRepository.getInstance().getGroup(novels.getId()).getName());
        assertEquals("", PrefsHelper.getInstance().getString("privateGroupId", ""));
        // After the clear, all three books are in the "" query, while Novels still holds its own
        // book.
        assertEquals(3, BookRepository.getInstance().getBooksByGroup("").size());
        assertEquals(1, BookRepository.getInstance().getBooksByGroup(novels.getId()).size());
    }
}
