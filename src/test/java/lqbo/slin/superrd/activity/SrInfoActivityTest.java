/*
 * Robolectric tests drive the book detail screen, SrInfoActivity, the way the shelf opens it.
 * storedTxtBook writes a ten-chapter text file and stores the book and its chapters. openDetail
 * hands the book over through IntentExtras and runs the activity to the visible state. Each test
 * then clicks views or menu items and checks three things: the bound views, the database record
 * (read fresh by stored), or the Intents started for a result. Results from the reader, the
 * catalog and the editor are fed back with receiveResult, so the tests rely on request codes 1,
 * 1002 and 1013. Background work is waited out by waitFor, which alternates real sleeps with
 * idling the main looper.
 */
package lqbo.slin.superrd.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.ChapterRepository;
import app.data.BookGroupRepository;
import app.reader.IntentExtras;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/** Book detail (issue 8, job 1), opened as the shelf opens it. */
public class SrInfoActivityTest extends AppTest {

    /** A TXT book as the import stores it, with the 10 chapters "Chapter 1".."Chapter 10" (numbers 0..9) the reader splits from it. */
    static Book storedTxtBook() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "a.txt");
        StringBuilder text = new StringBuilder();
        // Each chapter is a title line and a text line, e.g. "Chapter 3\nText 3\n", so every title
        // line can be split off as a chapter heading.
        for (int i = 1; i <= 10; i++) text.append("Chapter ").append(i).append("\nText ").append(i).append("\n");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes("UTF-8"));
        }
        Book book = new Book();
        book.setName("A");
        book.setChapterUrl(file.getAbsolutePath());
        // The type is the native book key and the author is the local_book string; the detail test
        // later expects exactly that string in the author view.
        book.setType(app.getString(R.string.native_book_key));
        book.setAuthor(app.getString(R.string.local_book));
        book.setDesc("D");
        BookRepository.getInstance().insert(book);
        List<Chapter> chapters = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Chapter c = new Chapter();
            // The ids are built from book.getId() read after insert, giving the form id_0 through
            // id_9, with numbers 0 to 9 and titles one higher.
            c.setId(book.getId() + "_" + i);
            c.setBookId(book.getId());
            c.setNumber(i);
            c.setTitle("Chapter " + (i + 1));
            c.setUrl(book.getChapterUrl());
            // Start and end are fixed 8-wide ranges, so number 2 spans 16 to 24.
            c.setStart(i * 8L);
            c.setEnd(i * 8L + 8);
            chapters.add(c);
        }
        // These ten rows are what the detail's recent list shows and what re-adding the book to
        // the shelf must restore (the count 10 is asserted).
        ChapterRepository.getInstance().saveChapters(chapters);
        return book;
    }

    /** The book as stored (not the session's cached copy). */
    static Book stored(String id) {
        // detachAll clears the greenDAO session's identity scope, so the following load reads the
        // row from the database instead of returning the entity object the activity may have
        // changed in memory.
        BookRepository.getInstance().bookDao.detachAll();
        return BookRepository.getInstance().getBookById(id);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and visible; the idle then runs
        // tasks posted to the main thread, so views are bound before a test reads them.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Turns the screen to landscape: the activity is re-created, as the system does. */
    public static <T extends Activity> T rotate(ActivityController<T> c) {
        Configuration land = new Configuration(c.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height are swapped, e.g. a 320x470 dp portrait screen becomes 470x320. The
        // height is read from the activity's own configuration because land's width has already
        // been overwritten on the previous line.
        land.screenWidthDp = land.screenHeightDp;
        land.screenHeightDp = c.get().getResources().getConfiguration().screenWidthDp;
        // configurationChange re-creates the activity, so callers must use the returned c.get(),
        // not the old instance.
        c.configurationChange(land).visible();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Opens the detail with the Intent the shelf builds (InfoItemClickListener). */
    static SrInfoActivity openDetail(Book book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrInfoActivity.class);
        // The book travels through IntentExtras rather than a plain extra; the tests read the
        // reader's copy back with getObject in the same way.
        IntentExtras.getInstance().putObject(intent, book);
        return start(SrInfoActivity.class, intent);
    }

    /** Lets background work (Rx io, Glide) run in real time while the main looper follows. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 seconds at most. Each round sleeps in real time so
        // worker threads progress, then advances the paused main looper by 50 ms so their posted
        // callbacks run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If the condition is still false after the last round, the test fails here rather than
        // asserting on stale views.
        assertTrue(done.getAsBoolean());
    }

    /** A red PNG cover image file. */
    static File redCover() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "c.png");
        // The bitmap is 60x80; waitForRed samples pixel (5,5), which lies inside it.
        Bitmap red = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(cover)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return cover;
    }

    /** Waits until the view shows the red cover (Glide loads it in the background). */
    static void waitForRed(ImageView view) throws InterruptedException {
        // Checking a pixel, not just the drawable type, keeps waiting through a placeholder or an
        // earlier bitmap.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5) == Color.RED);
    }

    /** Text of the app's last toast (its own view: icon + text). */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) return null;
        // The toast uses its own layout of icon then text, so the text is the last child. The
        // helper returns null when no toast has been shown.
        LinearLayout view = (LinearLayout) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void detailShowsTheSixNewestChaptersAndFoldsTheDescription() throws Exception {
        SrInfoActivity a = openDetail(storedTxtBook());
        RecyclerView list = a.binding.infoContentItem.rvCatlogInfo;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i).findViewById(R.id.tvCharName)));
        // Newest first: numbers 9 down to 4, six rows of the ten stored chapters.
        assertEquals(Arrays.asList("Chapter 10", "Chapter 9", "Chapter 8", "Chapter 7", "Chapter 6", "Chapter 5"), rows);
        assertEquals("A", a.getSupportActionBar().getTitle());
        assertEquals(a.getString(R.string.local_book), text(a.binding.infoHeadItem.tvInfoAuthor));
        assertEquals(a.getString(R.string.continue_read), text(a.binding.infoBottomItem.tvStartRead));
        TextView desc = a.binding.infoContentItem.tvInfoDesc;
        // The description starts folded at 5 lines; each tap toggles between 5 and 15.
        assertEquals(5, desc.getMaxLines());
        desc.performClick();
        assertEquals(15, desc.getMaxLines());
        desc.performClick();
        assertEquals(5, desc.getMaxLines());
    }

    @Test
    public void bookWithoutADescriptionShowsNone() throws Exception {
        Book book = storedTxtBook();
        // A null description saved to the database must show as empty text.
        book.setDesc(null);
        BookRepository.getInstance().saveBook(book);
        assertEquals("", text(openDetail(book).binding.infoContentItem.tvInfoDesc));
    }

    @Test
    public void removeAndAddToShelfSwapTheLabelAndStoreTheBook() throws Exception {
        Book book = storedTxtBook();
        SrInfoActivity a = openDetail(book);
        // The book is already on the shelf, so the button offers removal. The first click deletes
        // the record, flips the label to add, sets the read button to start_read and hides the
        // edit menu item.
        assertEquals(a.getString(R.string.remove_book), text(a.binding.infoBottomItem.tvAddToBook));
        a.binding.infoBottomItem.itemAddToSave.performClick();
        assertNull(stored(book.getId()));
        assertEquals(a.getString(R.string.file_add_shelf), text(a.binding.infoBottomItem.tvAddToBook));
        assertEquals(a.getString(R.string.start_read), text(a.binding.infoBottomItem.tvStartRead));
        // The visibility change reaches the toolbar menu only after the main looper runs, so idle
        // before checking it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.toolbar.getMenu().findItem(R.id.action_edit).isVisible());

        // The second click stores the book again together with all ten chapters and restores the
        // remove label and the edit item.
        a.binding.infoBottomItem.itemAddToSave.performClick();
        assertEquals("A", stored(book.getId()).getName());
        assertEquals(10, ChapterRepository.getInstance().getChapters(book.getId()).size());
        assertEquals(a.getString(R.string.remove_book), text(a.binding.infoBottomItem.tvAddToBook));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.toolbar.getMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void tappingARecentChapterOpensTheReaderAtIt() throws Exception {
        SrInfoActivity a = openDetail(storedTxtBook());
        // Row 2 of the newest-first list is "Chapter 8", chapter number 7, so the reader must
        // receive histtory chapter 7. It is started with request code 1 and isCollected true.
        a.binding.infoContentItem.rvCatlogInfo.getChildAt(2).performClick();
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SrActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("isCollected", false));
        Book book = (Book) IntentExtras.getInstance().getObject(started.intent);
        assertEquals(7, book.getHisttoryChapterNum());
    }

    @Test
    public void catalogPickOpensTheReaderThere() throws Exception {
        SrInfoActivity a = openDetail(storedTxtBook());
        a.binding.infoContentItem.tvInfoCatlogMore.performClick();
        IntentForResult catalog = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CatalogActivity.class.getName(), catalog.intent.getComponent().getClassName());
        assertEquals(1002, catalog.requestCode);
        // The catalog answers with chapter_page as {chapter number, position}; 4 and 120 must come
        // through as the histtory chapter number and last read position of the book sent to the
        // reader.
        shadowOf(a).receiveResult(catalog.intent, Activity.RESULT_OK, new Intent().putExtra("chapter_page", new int[]{4, 120}));
        IntentForResult reader = shadowOf(a).getNextStartedActivityForResult();
        Book book = (Book) IntentExtras.getInstance().getObject(reader.intent);
        assertEquals(4, book.getHisttoryChapterNum());
        assertEquals(120, book.getLastReadPosition());
    }

    @Test
    public void readerResultIsTakenBack() throws Exception {
        SrInfoActivity a = openDetail(storedTxtBook());
        a.binding.infoBottomItem.itemBeginRead.performClick();
        Intent reader = shadowOf(a).getNextStartedActivityForResult().intent;
        // result_history_chapter 3 maps to the stored chapter with number 3, whose title "Chapter
        // 4" becomes the history chapter id; position 55 is taken as is.
        shadowOf(a).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("result_is_collected", true)
                .putExtra("result_history_chapter", 3).putExtra("result_last_read_position", 55));
        assertEquals("Chapter 4", a.book.getHistoryChapterId());
        assertEquals(55, a.book.getLastReadPosition());
        // a chapter number past the stored list (S5) keeps the old title instead of failing
        shadowOf(a).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("result_is_collected", true)
                .putExtra("result_history_chapter", 12));
        // The number is still stored even though no chapter has number 12.
        assertEquals(12, a.book.getHisttoryChapterNum());
        assertEquals("Chapter 4", a.book.getHistoryChapterId());
    }

    @Test
    public void editedNameIsStoredAndShownInTheHeader() throws Exception {
        Book book = storedTxtBook();
        SrInfoActivity a = openDetail(book);
        // The edit item starts BookInfoEditActivity for result 1013. That same Intent is then used
        // to really start the editor, so the editor opens on this book.
        shadowOf(a).clickMenuItem(R.id.action_edit);
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1013, edit.requestCode);
        BookInfoEditActivity e = start(BookInfoEditActivity.class, edit.intent);
        assertEquals("A", e.binding.etBkName.getText().toString());
        e.binding.etBkName.setText("B");
        shadowOf(e).clickMenuItem(R.id.action_save);
        assertEquals(e.getString(R.string.book_info_saved), toastText());
        e.finish();
        assertTrue(e.isFinishing());
        assertEquals("B", stored(book.getId()).getName());
        // The editor's setResult code and Intent, read from its shadow, are delivered back to the
        // detail, which must retitle its action bar.
        shadowOf(a).receiveResult(edit.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("B", a.getSupportActionBar().getTitle());
    }

    @Test
    public void wordCountShowsTheCountOrAWarning() throws Exception {
        Book book = storedTxtBook();
        SrInfoActivity a = openDetail(book);
        shadowOf(a).clickMenuItem(R.id.action_wordsize);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        // The expected count is the file's characters without newlines. Nine chapters of 9 + 6
        // characters give 135, plus 10 + 7 for chapter 10, making 152. The dialog shows that count
        // and it is also stored as the word count.
        int chars = new String(java.nio.file.Files.readAllBytes(new File(book.getChapterUrl()).toPath()), "UTF-8").replace("\n", "").length();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.caclu_size_succ) + chars + "\n" + a.getString(R.string.native_by_caclu),
                text(dialog.findViewById(R.id.tvContent)));
        assertEquals(String.valueOf(chars), stored(book.getId()).getWordCount());

        // Both paths below point at missing files. The epub warning still appears for the .epub
        // path, while the .txt path gets the does-not-exist warning.
        a.book.setChapterUrl("/none/b.epub");
        shadowOf(a).clickMenuItem(R.id.action_wordsize);
        waitFor(() -> a.getString(R.string.caclu_no_epub).equals(toastText()));
        a.book.setChapterUrl("/none/b.txt");
        shadowOf(a).clickMenuItem(R.id.action_wordsize);
        waitFor(() -> a.getString(R.string.caclu_noexist).equals(toastText()));
    }

    @Test
    public void shareSendsTheBookTextAndCover() throws Exception {
        // Storage permissions are granted first so sharing proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Book book = storedTxtBook();
        book.setImgUrl(redCover().getAbsolutePath());
        BookRepository.getInstance().update(book);
        SrInfoActivity a = openDetail(book);
        // Sharing starts only once the red cover is on screen, because the share carries an image
        // stream.
        waitForRed(a.binding.infoHeadItem.ivInfoCover);
        shadowOf(a).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND Intent in EXTRA_INTENT. Its text is share_book_text filled
        // with the name "A" and the local author.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.share_book_text, "A", a.getString(R.string.local_book)),
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setGroupMovesTheBookIntoThePickedGroup() throws Exception {
        Book book = storedTxtBook();
        BookGroup group = new BookGroup();
        group.setId("g1");
        group.setName("G");
        BookGroupRepository.getInstance().insertGroup(group);
        SrInfoActivity a = openDetail(book);
        shadowOf(a).clickMenuItem(R.id.action_setgroup);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the only group, g1; the pick must be saved as the book's group id.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("g1", stored(book.getId()).getGroupId());
    }

    @Test
    public void withoutABookTheDetailClosesWithAnError() {
        // create() only: an activity finished in onCreate is not started or shown
        SrInfoActivity a = Robolectric.buildActivity(SrInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SrInfoActivity.class)).create().get();
        // Without a book object in the Intent, the activity finishes during onCreate and toasts
        // cant_get_book.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.cant_get_book), toastText());
    }

    /** Night theme: the bottom bar's shelf label reads clearly on its bar (contrast of at least 4.5:1). */
    @Test
    public void nightShelfLabelReadsOnItsBar() throws Exception {
        // Night mode is set before the activity is built, so its resources resolve the night
        // variants.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        SrInfoActivity a = openDetail(storedTxtBook());
        // The bar's background must be a plain ColorDrawable for this cast. The 4.5 threshold is
        // the contrast ratio from ColorUtils.calculateContrast.
        int bar = ((ColorDrawable) a.binding.infoBottomItem.getRoot().getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(a.binding.infoBottomItem.tvAddToBook.getCurrentTextColor(), bar) >= 4.5);
    }
}
