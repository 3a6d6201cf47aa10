/*
 * Exercises the shelf tab as MainActivity hosts it. Each test stores books and groups through the
 * repositories before the screen opens, then reads RecyclerView rows, popup menu titles, dialogs,
 * toasts and the intents the screen started. Posting BookListRefreshEvent or BookshelfChangedEvent
 * on EventBus reloads the shelf, and stored() checks the sort codes written back to the
 * repository. The over and back helpers move the main screen's ActivityController through pause
 * and resume, so a reader or details screen can run on top and the shelf can be checked when it
 * returns.
 */
package lqbo.slin.superrd.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lqbo.slin.superrd.activity.MainActivityTest.idle;
import static lqbo.slin.superrd.activity.MainActivityTest.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.data.BookGroupRepository;
import app.event.BookListRefreshEvent;
import app.event.BookshelfChangedEvent;
import app.permission.PermissionRequest;
import app.reader.IntentExtras;
import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookInfoEditActivity;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.activity.MainActivityTest;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.activity.SrActivityTest;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.adapter.SelfItemDragAdapter;
import lqbo.slin.superrd.adapter.SelfItemInfoAdapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.pagesetting.ReaderPanelsTest;
import settings.SettingsProvider;

/** The shelf tab as MainActivity hosts it. */
public class SelfBookFragmentTest extends AppTest {
    /**
     * Set by open() or by a test that builds its own controller; the helpers read rows and strings
     * through it.
     */
    private MainActivity main;
    private SelfBookFragment f;

    /**
     * Saves a book with the same number as both its shelf sort code and its group sort; a null
     * groupId leaves it outside every group.
     */
    private static Book store(String name, int sortCode, String groupId) {
        Book b = new Book();
        b.setName(name);
        b.setAuthor("Au");
        b.setSortCode(sortCode);
        b.setGroupSort(sortCode);
        b.setGroupId(groupId);
        BookRepository.getInstance().saveBook(b);
        return b;
    }

    /**
     * Returned after insertion; the tests use its id as a book's group id and in the private-group
     * preference.
     */
    private static BookGroup group(String name) {
        BookGroup g = new BookGroup();
        g.setName(name);
        BookGroupRepository.getInstance().insertGroup(g);
        return g;
    }

    /** A book read at the given time (for the sort styles by last read and by name). */
    private static void read(String name, long time) {
        // Saved first and then updated with the read time, because store() alone does not set it.
        Book b = store(name, 0, null);
        b.setLastReadTime(time);
        BookRepository.getInstance().updateBook(b);
    }

    private void open() {
        main = MainActivityTest.open();
        f = main.selfBookFragment;
    }

    private SelfItemAdapter.BookViewHolder row(int i) {
        // Idles first so pending adapter changes are laid out; a position that is not laid out
        // gives null.
        idle();
        return (SelfItemAdapter.BookViewHolder) f.binding.rvBooks.findViewHolderForAdapterPosition(i);
    }

    private SelfItemInfoAdapter.BookInfoViewHolder listRow(int i) {
        // The cast holds only while the list style (SelfItemInfoAdapter) is active, not in the
        // grid.
        return (SelfItemInfoAdapter.BookInfoViewHolder) row(i);
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // An empty list is returned whenever the empty-shelf view is shown, whatever the adapter
        // still holds.
        if (f.binding.itemNullData.isShown()) return names;
        for (int i = 0; i < f.binding.rvBooks.getAdapter().getItemCount(); i++) {
            names.add(row(i).nameText.getText().toString());
        }
        return names;
    }

    /** Names and sort codes of the stored shelf (or group), in stored order. */
    private static List<String> stored(String groupId) {
        List<String> rows = new ArrayList<>();
        for (Book b : BookRepository.getInstance().getBooksByGroup(groupId)) {
            // An empty id appends the shelf sort code, any other id the group sort; book B with
            // sort code 1 gives "B1".
            rows.add(b.getName() + (groupId.isEmpty() ? b.getSortCode() : b.getGroupSort()));
        }
        return rows;
    }

    /** Picks an entry of a popup menu by its title. */
    private static void pick(String title) {
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = pm.getMenu();
        for (int i = 0; i < m.size(); i++) {
            if (m.getItem(i).getTitle().toString().equals(title)) {
                // Calls the popup's listener directly for each item whose title matches; with no
                // match nothing is clicked and the method only idles.
                shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(m.getItem(i));
            }
        }
        idle();
    }

    private void more(int titleId) {
        // Opens the overflow menu, then picks the entry whose title is the given string resource.
        f.binding.ivMenuMore.performClick();
        pick(main.getString(titleId));
    }

    private List<String> groupPopup() {
        // Opens the group popup and leaves it open, so a following pick(title) acts on this menu.
        f.binding.ivMenuChange.performClick();
        List<String> titles = new ArrayList<>();
        Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < m.size(); i++) titles.add(m.getItem(i).getTitle().toString());
        return titles;
    }

    private static void click(int viewId) {
        // Uses the most recently shown dialog; the caller must have opened the dialog that holds
        // this view.
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        idle();
    }

    /** Stored order in the list, then in the grid; a row or grid cover opens the reader, a list cover the details. */
    @Test
    public void storedBooksShowInOrderThenInTheGridAndOpen() {
        // Sort codes 5, 2 and 9 give the display order B, A, C.
        Book a = store("A", 5, null);
        store("B", 2, null);
        store("C", 9, null);
        open();
        assertTrue(f.binding.rvBooks.getAdapter() instanceof SelfItemInfoAdapter);
        assertEquals(asList("B", "A", "C"), shown());
        assertEquals("Au", listRow(0).authorView.getText().toString());
        // Opening the shelf rewrites the sort codes to 1, 2, 3 in display order.
        assertEquals(asList("B1", "A2", "C3"), stored(""));
        // Row 1 is A; tapping its row opens the reader.
        listRow(1).readLayout.performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(SrActivity.class.getName(), read.getComponent().getClassName());
        // The book goes to the reader through IntentExtras, looked up with the started intent, and
        // the id must match.
        assertEquals(a.getId(), ((Book) IntentExtras.getInstance().getObject(read)).getId());
        // In the list style the cover opens the book's details instead of the reader.
        listRow(0).coverImage.performClick();
        assertEquals(SrInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        more(R.string.menu_style_change);
        assertTrue(f.binding.rvBooks.getAdapter() instanceof SelfItemDragAdapter);
        // The grid style shows three books per row and keeps the same order.
        assertEquals(3, ((GridLayoutManager) f.binding.rvBooks.getLayoutManager()).getSpanCount());
        assertEquals(asList("B", "A", "C"), shown());
        row(0).coverImage.performClick();
        assertEquals(SrActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts what the shelf's last click asked for over the paused main screen. */
    private <T extends Activity> ActivityController<T> over(ActivityController<MainActivity> c, Class<T> cls) {
        // Pauses the main screen first, as a real switch to another screen would.
        c.pause();
        // Builds the next screen from the intent the main screen started, so it gets the same
        // extras.
        ActivityController<T> next = Robolectric.buildActivity(cls, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        return next;
    }

    /** Closes the screen on top with Back; the main screen comes back to the front. */
    private void back(ActivityController<MainActivity> c, ActivityController<?> top) {
        top.get().onBackPressed();
        // After Back the top screen is torn down before the main screen resumes; the shelf is then
        // checked after this resume.
        top.pause().stop().destroy();
        c.resume();
        idle();
    }

    /** Back from the reader or a book's details, the shelf shows what they stored. */
    @Test
    public void shelfShowsWhatOtherScreensChangedWhenItComesBack() throws Exception {
        // Two books: a text book "novel" and an EPUB whose stored name is "tale".
        SrActivityTest.txtBook();
        SrActivityTest.epubBook(true, null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startFromSplash", true)).setup();
        main = c.get();
        f = main.selfBookFragment;
        assertEquals(asList("novel", "tale"), shown());
        listRow(0).readLayout.performClick();
        ActivityController<SrActivity> reader = over(c, SrActivity.class);
        // Waits for the reader's first page before skipping, since the loader cannot jump without
        // it.
        ReaderPanelsTest.waitFor(() -> reader.get().pageLoader.curPage != null);
        // Chapter index 1 is the second chapter, which the shelf then shows as "Chapter 2".
        reader.get().pageLoader.skipToChapter(1, 0);
        back(c, reader);
        assertEquals("Chapter 2", listRow(0).historyChapterView.getText().toString());
        listRow(1).readLayout.performClick();
        ActivityController<SrActivity> epub = over(c, SrActivity.class);
        ReaderPanelsTest.waitFor(() -> epub.get().pageLoader.curPage != null);
        back(c, epub);
        // After the EPUB was opened its name shows as "A Tale" and its latest chapter as "The
        // End".
        assertEquals(asList("novel", "A Tale"), shown());
        assertEquals("The End", listRow(1).latestChapterView.getText().toString());
        listRow(0).coverImage.performClick();
        ActivityController<SrInfoActivity> detail = over(c, SrInfoActivity.class);
        // This button takes novel off the shelf, leaving only "A Tale" after returning.
        detail.get().binding.infoBottomItem.itemAddToSave.performClick();
        back(c, detail);
        assertEquals(asList("A Tale"), shown());
    }

    /** Sort style 1 orders by last read, 2 by name; both book events reload the shelf. */
    @Test
    public void sortStylesOrderByLastReadAndByNameOnEachReload() {
        // Read times 30 and 10: sort style 1 shows the most recent first, Cherry then apple.
        read("Cherry", 30);
        read("apple", 10);
        SettingsProvider.getSetting().setSortStyle(1);
        open();
        assertEquals(asList("Cherry", "apple"), shown());
        // Banana is stored after the shelf opened, so it appears only once the refresh event
        // reloads.
        read("Banana", 20);
        EventBus.getDefault().post(new BookListRefreshEvent());
        assertEquals(asList("Cherry", "Banana", "apple"), shown());
        SettingsProvider.getSetting().setSortStyle(2);
        EventBus.getDefault().post(new BookshelfChangedEvent());
        // The name sort ignores case: plain string order would give Banana, Cherry, apple, because
        // lowercase letters sort after uppercase.
        assertEquals(asList("apple", "Banana", "Cherry"), shown());
    }

    /** A book with no newest chapter shows none, also in a row that showed another book's. */
    @Test
    public void rowOfABookWithNoNewestChapterShowsNone() {
        Book a = store("A", 1, null);
        a.setNewestChapterTitle("Chapter 9");
        BookRepository.getInstance().updateBook(a);
        Book b = store("B", 2, null);
        open();
        assertEquals("Chapter 9", listRow(0).latestChapterView.getText().toString());
        // Sort code 0 puts B before A (code 1), so row 0 is now bound to B after showing A.
        b.setSortCode(0);
        BookRepository.getInstance().updateBook(b);
        EventBus.getDefault().post(new BookListRefreshEvent());
        assertEquals(asList("B", "A"), shown());
        // The row that showed A's "Chapter 9" must now show an empty newest chapter for B.
        assertEquals("", listRow(0).latestChapterView.getText().toString());
        assertEquals("Chapter 9", listRow(1).latestChapterView.getText().toString());
    }

    @Test
    public void emptyShelfAsksForStorageThenShowsImport() {
        open();
        assertTrue(f.binding.itemNullData.isShown());
        // Edit on an empty shelf only toasts and does not open the edit bar.
        more(R.string.menu_edit);
        assertEquals(main.getString(R.string.cont_edit_self), toast());
        assertFalse(f.binding.layoutEditBar.isShown());
        // Tapping the empty view asks for storage; the denial is delivered through the request
        // fragment tagged "permission_request" with request code 1.
        f.binding.itemNullData.performClick();
        idle();
        ((PermissionRequest.RequestFragment) main.getSupportFragmentManager().findFragmentByTag("permission_request"))
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.toast_perm_rejected), toast());
        // A denial toasts and opens the app's details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        f.binding.itemNullData.performClick();
        idle();
        // With the permission granted, the same tap switches both the pager and the tab bar to
        // page 1.
        assertEquals(1, main.binding.srHomePage.getCurrentItem());
        assertEquals(1, main.binding.mainTab.getCurrentTab());
    }

    /** The check-all label follows the count; select all then delete (confirmed) empties the shelf. */
    @Test
    public void checkAllLabelFollowsTheCountThenDeleteAllEmptiesTheShelf() {
        for (String n : asList("A", "B", "C")) store(n, 0, null);
        open();
        more(R.string.menu_edit);
        assertTrue(f.binding.layoutEditBar.isShown());
        assertFalse(f.binding.btnDeleteBook.isEnabled());
        // Checking one book enables delete; the label still offers select all, since not every
        // book is checked.
        listRow(0).checkBox.performClick();
        assertTrue(f.binding.btnDeleteBook.isEnabled());
        assertEquals(main.getString(R.string.select_all), f.binding.checkAll.binding.tvCheck.getText().toString());
        // In edit mode a tap on the row or the cover also checks the book; after three checks the
        // label turns to cancel.
        listRow(1).readLayout.performClick();
        listRow(2).coverImage.performClick();
        assertEquals(main.getString(R.string.cancel), f.binding.checkAll.binding.tvCheck.getText().toString());
        f.binding.checkAll.performClick();
        assertEquals(0, f.controller.adapter.getCheckedBooks().size());
        // With nothing checked the add-to-group button is disabled.
        assertFalse(f.binding.btnAddGroup.isEnabled());
        // The second check-all checks all three again, so delete removes the whole shelf after
        // confirmation.
        f.binding.checkAll.performClick();
        f.binding.btnDeleteBook.performClick();
        click(R.id.tvConfirm);
        assertTrue(BookRepository.getInstance().getAllBooks().isEmpty());
        assertTrue(f.binding.itemNullData.isShown());
        assertEquals(main.getString(R.string.dialog_delete_book_toast), toast());
    }

    /** The book menu pins the third book first (sort codes 1..n), opens details and editor, moves and deletes. */
    @Test
    public void bookMenuPinsOpensDetailsEditorGroupAndDeletes() {
        Book a = store("A", 0, null);
        store("B", 0, null);
        store("C", 0, null);
        BookGroup g = group("G");
        open();
        // Long-pressing row 2 (C) opens the book menu; pinning moves C first and rewrites sort
        // codes to 1..3: C1, A2, B3.
        assertTrue(listRow(2).readLayout.performLongClick());
        idle();
        click(R.id.tvBookTop);
        assertEquals(asList("C", "A", "B"), shown());
        assertEquals(asList("C1", "A2", "B3"), stored(""));
        assertEquals(String.format(main.getString(R.string.book_top_success), "C"), toast());
        // Row 1 is now A; the book menu is opened again for each action below.
        listRow(1).readLayout.performLongClick();
        idle();
        click(R.id.layoutBookInfo);
        assertEquals(SrInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        listRow(1).readLayout.performLongClick();
        idle();
        click(R.id.tvBookEdit);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BookInfoEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor saves a new name and answers OK: the shelf reloads.
        a.setName("A2");
        BookRepository.getInstance().updateBook(a);
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(asList("C", "A2", "B"), shown());
        listRow(1).readLayout.performLongClick();
        idle();
        click(R.id.tvSetGroup);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // G is the only group, so picker item 0 moves A into it.
        picker.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(g.getId(), BookRepository.getInstance().getBookById(a.getId()).getGroupId());
        // Row 2 is now B; after confirmation it is deleted from the repository, not only from the
        // view.
        listRow(2).readLayout.performLongClick();
        idle();
        click(R.id.tvDeleteBook);
        click(R.id.tvConfirm);
        assertEquals(asList("C", "A2"), shown());
        assertEquals(2, BookRepository.getInstance().getAllBooks().size());
    }

    /**
     * Two checked books go to a group created from the picker; the group's view lists only them, and
     * delete there can take a book out of the group or delete it.
     */
    @Test
    public void checkedBooksMoveToAGroupWhoseViewListsAndDeletesThem() {
        Book a = store("A", 0, null);
        store("B", 0, null);
        store("C", 0, null);
        // A stored group that no longer exists falls back to the whole shelf.
        PrefsHelper.getInstance().putString(RuntimeEnvironment.getApplication().getString(R.string.curBookGroupId), "gone");
        open();
        assertEquals(main.getString(R.string.bookshelf), f.binding.tvGroupName.getText().toString());
        assertEquals(asList("A", "B", "C"), shown());
        more(R.string.menu_edit);
        // A and C, rows 0 and 2, are checked and moved together.
        listRow(0).checkBox.performClick();
        listRow(2).checkBox.performClick();
        f.binding.btnAddGroup.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no groups yet, the picker's first entry creates a new group.
        assertEquals(main.getString(R.string.group_add_new), picker.getListView().getAdapter().getItem(0).toString());
        picker.getListView().performItemClick(null, 0, 0);
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etName)).setText("G");
        click(R.id.tvConfirm);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // After the group is created the picker shows again with G first; picking it moves the
        // checked books.
        assertEquals("G", picker.getListView().getAdapter().getItem(0).toString());
        picker.getListView().performItemClick(null, 0, 0);
        idle();
        String g = BookRepository.getInstance().getBookById(a.getId()).getGroupId();
        assertEquals("G", BookGroupRepository.getInstance().getGroup(g).getName());
        // The books keep their group sort of 0 inside G.
        assertEquals(asList("A0", "C0"), stored(g));
        // Back leaves edit mode before the group popup is used.
        main.onBackPressed();
        assertEquals(asList(main.getString(R.string.all_books), "G"), groupPopup());
        pick("G");
        assertEquals("G", f.binding.tvGroupName.getText().toString());
        assertEquals(asList("A", "C"), shown());
        more(R.string.menu_edit);
        listRow(0).checkBox.performClick();
        f.binding.btnDeleteBook.performClick();
        // The neutral button only takes A out of the group; it stays stored with an empty group
        // id.
        click(R.id.btnNeutral);
        assertEquals("", BookRepository.getInstance().getBookById(a.getId()).getGroupId());
        assertEquals(asList("C"), shown());
        listRow(0).checkBox.performClick();
        f.binding.btnDeleteBook.performClick();
        // Commit deletes C itself; A is back on the shelf and the codes read A1, B2.
        click(R.id.btnCommit);
        assertEquals(asList("A1", "B2"), stored(""));
        assertTrue(f.binding.itemNullData.isShown());
        main.onBackPressed();
        f.binding.ivMenuChange.performClick();
        // Choosing all books returns to the whole shelf under the bookshelf title.
        pick(main.getString(R.string.all_books));
        assertEquals(main.getString(R.string.bookshelf), f.binding.tvGroupName.getText().toString());
        assertEquals(asList("A", "B"), shown());
    }

    /** Dragging reorders the shelf (manual sort only) and the order is saved. */
    @Test
    public void dragReordersAndSavesInManualSortOnly() throws Exception {
        for (String n : asList("A", "B", "C")) store(n, 0, null);
        open();
        more(R.string.menu_edit);
        // Drag by long press is on in edit mode with the default manual sort.
        assertTrue(f.controller.itemTouchCallback.isLongPressDragEnabled());
        RecyclerView rv = f.binding.rvBooks;
        RecyclerView.ViewHolder first = row(0);
        // Plays a drag by hand: select row 0, move it onto row 1, then release, which saves the
        // new order.
        f.controller.itemTouchCallback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        f.controller.itemTouchCallback.onMove(rv, first, row(1));
        f.controller.itemTouchCallback.clearView(rv, first);
        // Polls up to 50 times 100 ms until B is stored first.
        for (int i = 0; i < 50 && !stored("").get(0).startsWith("B"); i++) Thread.sleep(100);
        // Drag saves codes from 0, giving B0, A1, C2, unlike the 1-based codes after pinning.
        assertEquals(asList("B0", "A1", "C2"), stored(""));
        main.onBackPressed();
        SettingsProvider.getSetting().setSortStyle(1);
        more(R.string.menu_edit);
        // With sort style 1 (last read) edit mode turns long-press drag off.
        assertFalse(f.controller.itemTouchCallback.isLongPressDragEnabled());
    }

    @Test
    public void privateShelfNeedsThePasswordAndAsksToLeave() {
        BookGroup p = group("Private");
        store("Secret", 1, p.getId());
        store("Open", 2, null);
        // Marks group Private as the private group with password 1234.
        PrefsHelper.getInstance().editor.putString("privateGroupId", p.getId()).putString("privatePwd", "1234").apply();
        open();
        // Books in the private group are left out of the whole shelf.
        assertEquals(asList("Open"), shown());
        f.binding.tvGroupName.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etPassword)).setText("0000");
        click(R.id.tvConfirm);
        assertEquals(main.getString(R.string.password_error), toast());
        assertEquals(asList("Open"), shown());
        f.binding.tvGroupName.performLongClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPassword)).setText("1234");
        click(R.id.tvConfirm);
        assertEquals("Private", f.binding.tvGroupName.getText().toString());
        assertEquals(asList("Secret"), shown());
        // Long-pressing while inside the private group asks to leave; confirming needs no password
        // and returns to the whole shelf.
        f.binding.tvGroupName.performLongClick();
        click(R.id.tvConfirm);
        assertEquals(main.getString(R.string.bookshelf), f.binding.tvGroupName.getText().toString());
        assertEquals(asList("Open"), shown());
    }
}
