/*
 * Drives the main screen's import tab under Robolectric. Each test writes files into emulated
 * external storage before it opens the screen, then switches the main tab and the import sub-tab,
 * clicks list rows and buttons, and checks the fragment's file lists, the book repository, the
 * shelf controller and the toasts. The shared helpers (openMain, write, idle, row) are static and
 * not private, so other tests in the package can call them. Two nested ContentProvider subclasses,
 * registered under the authorities "docs" and "media", answer the document picker's and the media
 * store's queries.
 */
package lqbo.slin.superrd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.toastText;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.event.BookshelfChangedEvent;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.activity.SrInfoActivityTest;
import lqbo.slin.superrd.activity.SrActivityTest;
import lqbo.slin.superrd.greendao.entity.book.Book;

public class ImportFragmentTest extends AppTest {

    /**
     * Set by openImport or directly by a test; pick and the getString calls in the asserts read
     * it, so it must be assigned before either is used.
     */
    private MainActivity activity;

    /** Starts the main screen as the splash does and taps main tab {@code tab}. */
    static MainActivity openMain(int tab) {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the activity is built, so they are already
        // held when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start, postCreate, resume and visible; the
        // startFromSplash extra follows the normal launch path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("startFromSplash", true)).setup().get();
        // Runs work the activity posted while starting, so the tab bar is ready before it is
        // clicked.
        idle();
        // The tests use index 0 for the shelf, 1 for import and 2 for settings.
        clickTab(main.binding.mainTab, tab);
        return main;
    }

    /** Opens tab 1 (import) on sub-tab {@code subTab}. */
    private ImportFragment openImport(int subTab) {
        // Stores the activity in the field so pick and the later string lookups use this instance.
        activity = openMain(1);
        ImportFragment fragment = activity.importFragment;
        // Sub-tab 0 holds the quick scan (fastFileFragment) and sub-tab 1 the folder browser
        // (exploreFragment), as the tests read them.
        clickTab(fragment.tabLayout, subTab);
        return fragment;
    }

    /** Picks documents for the shelf menu's "add local book" as the system picker answers it. */
    private void pick(Intent answer) {
        shadowOf(activity).clickMenuItem(R.id.action_addLocalBook);
        // Takes the intent the activity started for a result, so the reply below is matched to
        // that request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers as the picker would: RESULT_OK with the given data or clip data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        idle();
    }

    /** Taps tab {@code index} of a Flyco tab bar (its first child holds the tab views). */
    private static void clickTab(ViewGroup tabBar, int index) {
        ((ViewGroup) tabBar.getChildAt(0)).getChildAt(index).performClick();
        // Lets the tab switch's posted work finish before the caller looks at the new page.
        idle();
    }

    /**
     * Creates or overwrites dir/name with size bytes and returns the file, so a caller can use its
     * path directly, for example as a book's chapter URL.
     */
    static File write(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero; only the size differs between files, for example 10 against
            // 2048 bytes in the quick scan test.
            out.write(new byte[size]);
        }
        return file;
    }

    static void idle() {
        // Advances the main looper clock by 300 ms and runs every task due in that window, so work
        // delayed by up to 300 ms also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static List<String> names(IFileFragment tab) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to File; any other item type would throw ClassCastException
        // here.
        for (Object file : tab.adapter.items) {
            names.add(((File) file).getName());
        }
        return names;
    }

    /** Lays the list out on a 480x800 screen, scrolled to {@code position}, and returns that row. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView creates no view holders, so a fixed
        // 480x800 size is forced first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        // scrollToPosition only takes effect on the next layout; this second pass makes the holder
        // for an off-screen row exist, otherwise findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Lets the click's posted updates (check state, button labels) settle before the caller
        // asserts.
        idle();
    }

    /**
     * Fills the storage root with two books, a PDF, a hidden file and an empty folder; the folder
     * test expects only a.txt and b.epub to be listed from this mix.
     */
    private File root() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(root, "a.txt", 2048);
        write(root, "b.epub", 300);
        write(root, "c.pdf", 300);
        write(root, ".hidden", 300);
        new File(root, "empty").mkdirs();
        return root;
    }

    @Test
    public void folderListsBooksAndCheckedOnesGoToTheShelf() throws Exception {
        root();
        ImportFragment fragment = openImport(1);
        ExploreFragment explore = fragment.exploreFragment;
        assertEquals(List.of("a.txt", "b.epub"), names(explore));

        // Checks the first two rows; the add button's label then carries the count, here 2.
        clickRow(explore.binding.listExploreBooks, 0);
        clickRow(explore.binding.listExploreBooks, 1);
        assertEquals(activity.getString(R.string.file_add_shelves, 2), fragment.binding.fileSystemBtnAddBook.getText().toString());
        fragment.binding.fileSystemBtnAddBook.performClick();
        idle();

        assertEquals(activity.getString(R.string.file_add_succeed, 2), toastText());
        assertEquals(2, BookRepository.getInstance().getAllBooks().size());
        List<String> shelf = new ArrayList<>();
        for (Book book : activity.selfBookFragment.controller.books) {
            shelf.add(book.getName());
        }
        // Shelf names are the file names without their extension: "a.txt" becomes "a".
        assertTrue(shelf.containsAll(List.of("a", "b")));
        // After adding, no row is left checked and the add button is disabled.
        assertEquals(0, explore.getCheckedCount());
        assertFalse(fragment.binding.fileSystemBtnAddBook.isEnabled());
    }

    /** Turned before its pager made any page: the re-created main screen builds its tabs, and all three work. */
    @Test
    public void turnedBeforeItsPagesWereMadeItsTabsWork() throws Exception {
        // Stores one book beforehand, so the re-created shelf shows exactly one row.
        SrActivityTest.txtBook();
        File books = new File(Environment.getExternalStorageDirectory(), "Books");
        books.mkdirs();
        write(books, "a.txt", 100);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("startFromSplash", true)).create().start().postCreate(null).resume();
        // rotate hands back the re-created activity; the old one must not be used after this.
        activity = SrInfoActivityTest.rotate(c);
        idle();
        assertEquals(1, activity.selfBookFragment.binding.rvBooks.getAdapter().getItemCount());
        clickTab(activity.binding.mainTab, 1);
        ImportFragment fragment = activity.importFragment;
        clickTab(fragment.tabLayout, 1);
        // The first click on row 0 enters a folder, as in the Night test below, and the second
        // checks the book in it, so one book is added.
        clickRow(fragment.exploreFragment.binding.listExploreBooks, 0);
        clickRow(fragment.exploreFragment.binding.listExploreBooks, 0);
        fragment.binding.fileSystemBtnAddBook.performClick();
        idle();
        assertEquals(activity.getString(R.string.file_add_succeed, 1), toastText());
        clickTab(activity.binding.mainTab, 2);
        // isShown is true only when the settings page and all its parents are visible, which shows
        // the third tab works after the rotation.
        assertTrue(activity.setFragment.binding.itemTheme.isShown());
    }

    /** After the theme is switched to Night the main screen is re-created; the import tab still adds and goes up. */
    @Test
    public void afterANightSwitchCheckedFilesAreAddedAndBackGoesUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File books = new File(root, "Books");
        books.mkdirs();
        write(books, "a.txt", 100);
        write(books, "b.txt", 100);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("startFromSplash", true)).setup();
        idle();
        MainActivity day = c.get();
        clickTab(day.binding.mainTab, 2);
        // Tapping the theme item opens a menu; entry 2 selects Night, which re-creates the
        // activity held by the controller.
        day.setFragment.binding.itemTheme.performClick();
        idle();
        SetFragmentTest.chooseMenuItem(2);
        // The controller now holds the re-created activity, which is why it is fetched again and
        // compared with the old one.
        activity = c.get();
        assertNotSame(day, activity);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        clickTab(activity.binding.mainTab, 1);
        ImportFragment fragment = activity.importFragment;
        clickTab(fragment.tabLayout, 1);
        ExploreFragment explore = fragment.exploreFragment;
        // Row 0 of the root is the Books folder; clicking it enters the folder, which lists the
        // two written books.
        clickRow(explore.binding.listExploreBooks, 0);
        assertEquals(List.of("a.txt", "b.txt"), names(explore));
        clickRow(explore.binding.listExploreBooks, 0);
        clickRow(explore.binding.listExploreBooks, 1);
        assertTrue(fragment.binding.fileSystemBtnAddBook.isEnabled());
        fragment.binding.fileSystemBtnAddBook.performClick();
        idle();
        assertEquals(activity.getString(R.string.file_add_succeed, 2), toastText());
        assertEquals(2, BookRepository.getInstance().getAllBooks().size());
        // Back inside a subfolder goes up one level instead of leaving the screen, so the path
        // label shows the root again.
        activity.onBackPressed();
        idle();
        assertEquals(activity.getString(R.string.file_path, root.getPath()), explore.binding.tvExplorePath.getText().toString());
    }

    @Test
    public void deletingACheckedFileRemovesItFromDiskAndList() throws Exception {
        root();
        ImportFragment fragment = openImport(1);
        ExploreFragment explore = fragment.exploreFragment;
        // Row 0 is a.txt; only that file is checked before delete.
        clickRow(explore.binding.listExploreBooks, 0);
        fragment.binding.fileSystemBtnDelete.performClick();
        idle();
        // Delete waits for confirmation in a dialog; nothing is removed until its confirm view is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();

        assertFalse(new File(Environment.getExternalStorageDirectory(), "a.txt").exists());
        // The deleted file disappears from the list as well as from disk, leaving b.epub.
        assertEquals(List.of("b.epub"), names(explore));
        assertEquals(activity.getString(R.string.delete_book_success), toastText());
    }

    /** The system document picker's provider: names and opens the picked files. */
    public static class PickedDocs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same picked.txt read-only, so each picked document delivers the
            // same 2048 bytes whatever its name.
            return ParcelFileDescriptor.open(new File(Environment.getExternalStorageDirectory(), "picked.txt"),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports text/plain, including one whose name ends in .epub.
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update are not used by the import path these tests drive, so they
            // do nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedDocumentsLandOnTheShelf() throws Exception {
        write(Environment.getExternalStorageDirectory(), "picked.txt", 2048);
        // Registers the provider under the authority "docs", the one the picked URIs name.
        Robolectric.setupContentProvider(PickedDocs.class, "docs");
        activity = openMain(0);
        pick(new Intent().setData(Uri.parse("content://docs/document/novel.txt")));
        // Waits for the repository to hold the book instead of assuming it is stored once the
        // looper is idle.
        waitFor(() -> BookRepository.getInstance().getAllBooks().size() == 1);
        idle();
        Book book = BookRepository.getInstance().getAllBooks().get(0);
        // The book's name comes from the display name without its extension, "novel.txt" becoming
        // "novel".
        assertEquals("novel", book.getName());
        // The book's file holds the 2048 bytes served by openFile.
        assertEquals(2048, new File(book.getChapterUrl()).length());
        assertEquals(1, activity.selfBookFragment.controller.books.size());

        // A multi-document answer comes as clip data rather than data. The first item's segment
        // decodes to "x/../../evil.txt", a display name containing slashes and parent steps.
        ClipData two = ClipData.newRawUri("", Uri.parse("content://docs/document/x%2F..%2F..%2Fevil.txt"));
        two.addItem(new ClipData.Item(Uri.parse("content://docs/document/second.epub")));
        Intent answer = new Intent();
        answer.setClipData(two);
        pick(answer);
        assertEquals(2, activity.selfBookFragment.controller.books.size());
        // The shelf ends with two books and no book named "evil" under the local-book category.
        assertEquals(null, BookRepository.getInstance().findBook("evil", activity.getString(R.string.local_book)));
    }

    /** The system media store: every file under external storage, as the media scanner indexed it. */
    public static class MediaStoreFiles extends PickedDocs {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Same columns as media store file rows: an id, the absolute path in _data and the
            // size in bytes.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            // Lists only the top level of external storage and ignores the selection, so every
            // entry is returned whatever filter the caller passes.
            File[] files = Environment.getExternalStorageDirectory().listFiles();
            for (int i = 0; i < files.length; i++) {
                cursor.addRow(new Object[]{i, files[i].getAbsolutePath(), files[i].length()});
            }
            return cursor;
        }
    }

    @Test
    public void quickScanListsLargeBooksAndKeepsShelvedOnesUnchecked() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(root, "a.txt", 2048);
        // Only 10 bytes long; the scan finds two files, a.txt and s.epub, so this small file is
        // left out.
        write(root, "small.txt", 10);
        Book shelved = new Book();
        shelved.setName("s");
        // s.epub is on the shelf through its chapter URL before the scan runs.
        shelved.setChapterUrl(write(root, "s.epub", 2048).getAbsolutePath());
        BookRepository.getInstance().saveBook(shelved);
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
        ImportFragment fragment = openImport(0);
        FastFileFragment scan = fragment.fastFileFragment;
        waitFor(() -> scan.adapter.getItemCount() == 2);
        List<String> found = names(scan);
        assertTrue(found.containsAll(List.of("a.txt", "s.epub")));

        // A row for a book already on the shelf cannot be checked: the count stays 0 and delete
        // stays disabled.
        clickRow(scan.binding.listFastBooks, found.indexOf("s.epub"));
        assertEquals(0, scan.getCheckedCount());
        assertFalse(fragment.binding.fileSystemBtnDelete.isEnabled());
        clickRow(scan.binding.listFastBooks, found.indexOf("a.txt"));
        assertEquals(activity.getString(R.string.file_add_shelves, 1), fragment.binding.fileSystemBtnAddBook.getText().toString());
        assertTrue(fragment.binding.fileSystemBtnDelete.isEnabled());
        // a.txt is the only row that can be checked, so one check already counts as all checked
        // and the check-all label turns to cancel.
        assertTrue(fragment.binding.checkAll.isItemChecked());
        assertEquals(activity.getString(R.string.cancel), fragment.binding.checkAll.binding.tvCheck.getText().toString());
        fragment.binding.checkAll.performClick();
        assertEquals(0, scan.getCheckedCount());
        assertEquals(activity.getString(R.string.select_all), fragment.binding.checkAll.binding.tvCheck.getText().toString());

        // A shelf-changed event makes the scan reload; the list comes back with the same two
        // files.
        EventBus.getDefault().post(new BookshelfChangedEvent());
        waitFor(() -> scan.adapter.getItemCount() == 2);
        idle();
        assertEquals(2, scan.adapter.getItemCount());
    }

    @Test
    public void browserEntersFoldersAndBackRestoresTheParent() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Makes 30 folders, dir10 to dir39, each holding one book; two-digit numbers keep the
        // names the same length.
        for (int i = 10; i < 40; i++) {
            File dir = new File(root, "dir" + i);
            dir.mkdirs();
            write(dir, "book" + i + ".txt", 100);
        }
        ExploreFragment explore = openImport(1).exploreFragment;
        RecyclerView list = explore.binding.listExploreBooks;
        list.layout(0, 0, 480, 800);
        // Scrolls 600 px down; the offset is recorded so the test can check that Back restores it.
        list.scrollBy(0, 600);
        int offset = list.computeVerticalScrollOffset();
        int row = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        // For example "dir23": substring(3) gives "23", so the folder should list exactly
        // book23.txt.
        String entered = names(explore).get(row);
        clickRow(list, row);
        assertEquals(List.of("book" + entered.substring(3) + ".txt"), names(explore));
        assertEquals(activity.getString(R.string.file_path, new File(root, entered).getPath()),
                explore.binding.tvExplorePath.getText().toString());

        activity.onBackPressed();
        idle();
        assertEquals(30, explore.adapter.getItemCount());
        // Going back restores the parent's list at the same scroll offset, not at the top.
        assertEquals(offset, list.computeVerticalScrollOffset());
        assertEquals(activity.getString(R.string.file_path, root.getPath()), explore.binding.tvExplorePath.getText().toString());
    }
}
