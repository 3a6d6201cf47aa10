/*
 * Robolectric tests of the reader screen, fed with books written to disk: a text file with three
 * headed chapters and a small EPUB zipped in memory. book() writes the bytes under the app's files
 * directory and saves a local Book record pointing at the file. open() and start() launch the
 * reader with the Book passed through IntentExtras, then poll until a laid-out page or an error
 * status appears. touch(), tap() and key() feed input and idle the main looper. Tests then read
 * the progress text, chapterPos and pagePos.
 */
package lqbo.slin.superrd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.ChapterRepository;
import app.db.DatabaseManager;
import app.reader.IntentExtras;
import app.reader2.PageData;
import app.reader2.ShowLine;
import app.storage.StoragePaths;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.fragment.MarkFragment;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.view.page.PageLoader;
import settings.SettingsProvider;

public class SrActivityTest extends AppTest {
    /**
     * Replaced by every start(), so recreate and destroy always act on the reader started last.
     */
    private ActivityController<SrActivity> controller;
    private static final String CHAPTERS;

    static {
        // Three chapters, each a "Chapter c" heading line followed by 40 long paragraphs, so every
        // chapter fills more than one page. The heading lines are what split the text into three
        // chapters.
        StringBuilder sb = new StringBuilder();
        for (int c = 1; c <= 3; c++) {
            sb.append("Chapter ").append(c).append("\n");
            for (int p = 0; p < 40; p++) {
                sb.append("Paragraph ").append(p).append(" of chapter ").append(c)
                        .append(" has some words so that the lines wrap on the page.\n");
            }
        }
        CHAPTERS = sb.toString();
    }

    /** A file stored as a native book, as the shelf's import stores it. */
    private static Book book(String name, byte[] data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each call overwrites any earlier file with the same name.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        Book book = new Book();
        // Drops the extension for the shelf name, so "novel.txt" becomes "novel", the name the
        // history check expects.
        book.setName(name.replace(".epub", "").replace(".txt", ""));
        book.setChapterUrl(file.getAbsolutePath());
        book.setType(app.getString(R.string.native_book_key));
        book.setAuthor(app.getString(R.string.local_book));
        BookRepository.getInstance().saveBook(book);
        return book;
    }

    public static Book txtBook() throws Exception {
        return book("novel.txt", CHAPTERS.getBytes(StandardCharsets.UTF_8));
    }

    /** An EPUB with two XHTML chapters; the NCX lists them when toc is true. */
    public static Book epubBook(boolean toc, String cover) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // With toc false the navMap is empty, so chapter titles must come from elsewhere.
        String ncx = "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                + (toc ? "<navPoint id=\"n1\"><navLabel><text>The Start</text></navLabel><content src=\"c1.xhtml\"/></navPoint>"
                + "<navPoint id=\"n2\"><navLabel><text>The End</text></navLabel><content src=\"c2.xhtml\"/></navPoint>" : "")
                + "</navMap></ncx>";
        // Rows of zip path and content. The cover row carries the cover argument, and the OPF
        // names a cover only when that argument is not null.
        String[][] entries = {
                {"mimetype", "application/epub+zip"},
                {"META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                        + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"},
                {"OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                        + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>A Tale</dc:title><dc:creator>Homer</dc:creator>"
                        + (cover != null ? "<meta name=\"cover\" content=\"img\"/>" : "") + "</metadata><manifest>"
                        + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                        + (cover != null ? "<item id=\"img\" href=\"cover.png\" media-type=\"image/png\"/>" : "")
                        + "<item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                        + "<item id=\"c2\" href=\"c2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                        + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>"},
                {"OEBPS/toc.ncx", ncx},
                {"OEBPS/c1.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>Once upon a time.</p></body></html>"},
                {"OEBPS/c2.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Last</title></head><body><p>They lived happily.</p></body></html>"},
                {"OEBPS/cover.png", cover},
        };
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] e : entries) {
                // Rows with null content are skipped, so with no cover no cover.png is written.
                if (e[1] != null) {
                    zip.putNextEntry(new ZipEntry(e[0]));
                    // ISO_8859_1 turns each char into one byte, so the ASCII text is written
                    // unchanged.
                    zip.write(e[1].getBytes(StandardCharsets.ISO_8859_1));
                    zip.closeEntry();
                }
            }
        }
        return book("tale.epub", bytes.toByteArray());
    }

    /** Starts the reader as the shelf does; waits for the first page unless the book can't be read. */
    private SrActivity open(Book book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrActivity.class);
        IntentExtras.getInstance().putObject(intent, book);
        return start(intent, true);
    }

    private SrActivity start(Intent intent, boolean readable) {
        controller = Robolectric.buildActivity(SrActivity.class, intent).setup();
        SrActivity a = controller.get();
        // Readable books wait for a current page whose lines are laid out; unreadable ones wait
        // for STATUS_ERROR.
        waitFor(() -> readable ? a.pageLoader.curPage != null && a.pageLoader.curPage.lines != null
                : a.pageLoader.status == PageLoader.STATUS_ERROR);
        return a;
    }

    private void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds, each moving the looper 20 ms and sleeping 10 ms of real time so
        // background loading can progress. That is at most 6 s of looper time and about 3 s of
        // real time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Asserts after the loop, so a timeout fails the test instead of letting it go on.
        assertTrue(condition.getAsBoolean());
    }

    /** A finger put down at (x0, y0) in parts of the view's size, moved to (x1, y1) and lifted. */
    private void touch(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        int w = view.getWidth();
        int h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2 * w, (y0 + y1) / 2 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x1 * w, y1 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap at mid height. In these tests x 0.9 turns forward, 0.1 turns back and 0.5 toggles the
     * menu.
     */
    private void tap(SrActivity a, float x) {
        touch(a.pageView, x, 0.5f, x, 0.5f);
    }

    private void key(SrActivity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(SrActivity a) {
        // The progress text is the page within the chapter over its page count, such as "2/7".
        return a.binding.chapterProgress.getText().toString();
    }

    @Test
    public void txtBookOpensTurnsPagesAndContinuesWhereLeft() throws Exception {
        Book book = txtBook();
        SrActivity a = open(book);
        int n = a.pageLoader.getPageCount();
        // The three headings give three chapters.
        assertEquals(3, a.chapters.size());
        assertEquals(0, a.chapterPos);
        assertEquals("1/" + n, shown(a));
        tap(a, 0.9f);
        assertEquals("2/" + n, shown(a));
        // Starting on page 2, n − 2 more taps reach the last page.
        for (int i = 2; i < n; i++) {
            tap(a, 0.9f);
        }
        assertEquals(n + "/" + n, shown(a));
        // A forward tap on the last page enters the next chapter at page index 0.
        tap(a, 0.9f);
        assertEquals("Chapter 2", a.binding.chapterTitle.getText().toString());
        assertEquals(1, a.chapterPos);
        assertEquals(0, a.pagePos);
        // Turns to page index 1, then taps the middle to open the menu so the back button can be
        // clicked.
        tap(a, 0.9f);
        tap(a, 0.5f);
        a.binding.ivBack.performClick();
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result carries chapter index 1, page index 1 and the collected flag.
        assertEquals(1, result.getIntExtra("result_history_chapter", -1));
        assertEquals(1, result.getIntExtra("result_last_read_position", -1));
        assertTrue(result.getBooleanExtra("result_is_collected", false));

        // Reopening from the stored record resumes at chapter 1, page index 1, shown as "2/…".
        SrActivity again = open(BookRepository.getInstance().getBookById(book.getId()));
        assertEquals(1, again.chapterPos);
        assertEquals("2/" + again.pageLoader.getPageCount(), shown(again));
        List<BookHistory> histories = DatabaseManager.getInstance().bookHistoryDao.loadAll();
        assertEquals(1, histories.size());
        assertEquals("novel", histories.get(0).getBookName());
    }

    @Test
    public void volumeKeysSwipesSeekBarAndEachPageModeTurnPages() throws Exception {
        SrActivity a = open(txtBook());
        int n = a.pageLoader.getPageCount();
        key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("2/" + n, shown(a));
        key(a, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("1/" + n, shown(a));
        // With volume turning off, the key leaves the page unchanged.
        a.readSetting.setVolumeTurnPage(false);
        key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("1/" + n, shown(a));

        tap(a, 0.5f);
        // Opens the menu, then lets one second pass so its bars are shown before the seek bar is
        // dragged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBar seek = a.binding.chapterSeek;
        // Dragging to 99% jumps to the last page, index n − 1.
        touch(seek, 0.1f, 0.5f, 0.99f, 0.5f);
        assertEquals(n + "/" + n, shown(a));
        assertEquals(n - 1, a.pagePos);
        touch(seek, 0.99f, 0.5f, 0.0f, 0.5f);
        assertEquals(0, a.pagePos);

        List<? extends View> modes = a.binding.pageStyleSetting.pageModeViews;
        // For each page mode: open the menu and settings, choose the mode, close the menu, then
        // drag up for vertical modes or left for the others. Each drag moves one page forward, so
        // after mode i the page index is i + 1.
        for (int i = 0; i < modes.size(); i++) {
            tap(a, 0.5f);
            a.binding.tvSetting.performClick();
            modes.get(i).performClick();
            tap(a, 0.5f);
            boolean vertical = a.pageView.pageMode.isVertical();
            touch(a.pageView, 0.5f, 0.8f, vertical ? 0.5f : 0.1f, vertical ? 0.2f : 0.8f);
            assertEquals(a.pageView.pageMode.name(), i + 1, a.pagePos);
        }
        // A rightward drag goes back one page. The downward drag after it leaves the page
        // unchanged under the last mode chosen.
        touch(a.pageView, 0.1f, 0.5f, 0.9f, 0.5f);
        assertEquals(modes.size() - 1, a.pagePos);
        touch(a.pageView, 0.5f, 0.2f, 0.5f, 0.8f);
        assertEquals(modes.size() - 1, a.pagePos);
    }

    @Test
    public void epubOpensWithTwoChaptersTitledFromItsToc() throws Exception {
        Book book = epubBook(true, null);
        SrActivity a = open(book);
        // Also waits until both chapters are saved in the repository.
        waitFor(() -> ChapterRepository.getInstance().getChapters(book.getId()).size() == 2);
        assertEquals(2, a.chapters.size());
        assertEquals("The Start", a.chapters.get(0).getTitle());
        assertEquals("The End", a.chapters.get(1).getTitle());
        assertTrue(a.pageLoader.curPage.getText().contains("Once upon a time."));
        // Title and author come from the OPF metadata and replace the file-based name "tale".
        assertEquals("A Tale", a.book.getName());
        assertEquals("Homer", a.book.getAuthor());
    }

    @Test
    public void catalogResultAndChapterButtonsOpenChapters() throws Exception {
        SrActivity a = open(txtBook());
        tap(a, 0.5f);
        a.binding.tvCatalog.performClick();
        Intent catalog = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
        // Returns chapter index 2, page 0 as if chosen in the catalog, which opens "Chapter 3" at
        // its first page.
        shadowOf(a).receiveResult(catalog, Activity.RESULT_OK, new Intent().putExtra("chapter_page", new int[]{2, 0}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.chapterPos);
        assertEquals("Chapter 3", a.binding.chapterTitle.getText().toString());
        assertEquals("1/" + a.pageLoader.getPageCount(), shown(a));
        assertTrue(a.pageLoader.curPage.getText().startsWith("Chapter 3"));
        a.binding.tvPreChapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chapter 2", a.binding.chapterTitle.getText().toString());
        // From chapter index 1, the first next moves to index 2. The second changes nothing, since
        // there is no chapter after the last.
        a.binding.tvNextChapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.binding.tvNextChapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.chapterPos);
        assertTrue(a.pageLoader.curPage.getText().startsWith("Chapter 3"));
    }

    @Test
    public void bookmarkAddedInMenuShowsInCatalogBookmarkTab() throws Exception {
        SrActivity a = open(txtBook());
        tap(a, 0.9f);
        tap(a, 0.5f);
        a.binding.tvAddMark.performClick();
        a.binding.tvCatalog.performClick();
        Intent catalog = shadowOf(a).getNextStartedActivityForResult().intent;
        // Builds the catalog from the intent the reader started; pager page 1 is the bookmark
        // list.
        CatalogActivity c = Robolectric.buildActivity(CatalogActivity.class, catalog).setup().get();
        c.binding.markPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((MarkFragment) c.pagerAdapter.getItem(1)).binding.listView;
        assertEquals(1, list.getAdapter().getCount());
        // The single bookmark, added on page 2 of the first chapter, is labelled from that
        // chapter's text.
        assertTrue(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tvCharName)).getText().toString().startsWith("Chapter 1 "));
    }

    @Test
    public void replaceRulesChangeTheShownText() throws Exception {
        // Each row holds regex, replacement, enabled flag and scope. Only the first rule should
        // apply: the second is disabled, and the third is scoped to "other-book".
        String[][] rules = {{"Paragraph (\\d+)", "Part $1", "true", ""}, {"Part", "X", "false", ""},
                {"words", "W", "true", "other-book"}};
        for (String[] r : rules) {
            BookReplacer rule = new BookReplacer();
            rule.setRegex(r[0]);
            rule.setReplacement(r[1]);
            rule.setIsRegex(true);
            rule.setEnable(Boolean.parseBoolean(r[2]));
            rule.setUseTo(r[3]);
            DatabaseManager.getInstance().replacerDao.insert(rule);
        }
        SrActivity a = open(txtBook());
        String text = a.pageLoader.curPage.getText();
        assertTrue(text, text.contains("Part 0 of chapter 1 has some words"));
        assertFalse(text.contains("Paragraph"));
    }

    @Test
    public void nightSwitchAndRotationReopenTheReaderOnTheSamePage() throws Exception {
        Book book = txtBook();
        SrActivity a = open(book);
        tap(a, 0.9f);
        tap(a, 0.5f);
        // Switching to night stores day style as false, then finishes the reader so it can be
        // restarted.
        a.binding.tvNightMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsProvider.getSetting().isDayStyle());
        assertTrue(a.isFinishing());
        // Starting the intent the reader launched reopens the same book on page index 1.
        SrActivity night = start(shadowOf(a).getNextStartedActivity(), true);
        assertEquals(book.getId(), night.book.getId());
        assertEquals(1, night.pagePos);
        assertEquals(night.getString(R.string.read_day), night.binding.tvNightMode.getText().toString());

        tap(night, 0.9f);
        // Recreating simulates a configuration change. The new instance loads again, so the test
        // waits for its page.
        SrActivity turned = controller.recreate().get();
        waitFor(() -> turned.pageLoader.curPage != null && turned.pageLoader.curPage.lines != null);
        assertEquals(book.getId(), turned.book.getId());
        assertEquals(2, turned.pagePos);
    }

    @Test
    public void positionsPastTheEndAndTurningBackCrossChapters() throws Exception {
        Book book = txtBook();
        // A stored position of 99 is past the chapter's end and is clamped to the last page of
        // chapter index 1, shown as "n/n".
        book.setHisttoryChapterNum(1);
        book.setLastReadPosition(99);
        SrActivity a = open(book);
        int n = a.pageLoader.getPageCount();
        assertEquals(n + "/" + n, shown(a));
        a.pageLoader.skipToPage(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning back from page 0 goes to the previous chapter's last page.
        tap(a, 0.1f);
        assertEquals(0, a.chapterPos);
        assertEquals(a.pageLoader.getPageCount() - 1, a.pagePos);
        // Jumps to the last chapter's last page; a forward tap there stays put.
        a.pageLoader.skipToChapter(2, 99);
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, 0.9f);
        assertEquals(2, a.chapterPos);
        assertEquals(a.pageLoader.getPageCount() - 1, a.pagePos);
    }

    /**
     * True while the window holds FLAG_KEEP_SCREEN_ON.
     */
    private static boolean keptOn(SrActivity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Screen-off time: "Never" keeps the screen on; one minute, until a minute after the last page turn or touch; system default, never. */
    @Test
    public void screenOffTimeKeepsTheScreenOnAsSet() throws Exception {
        Book book = txtBook();
        // The setting is changed on the cached object. Each reader reads it at open, and the
        // reader for 0 reads it again on the tap near the end.
        SettingsProvider.getSetting().setResetScreen(0);
        SrActivity never = open(book);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(keptOn(never));
        SettingsProvider.getSetting().setResetScreen(1);
        SrActivity minute = open(book);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        // The tap at 40 s restarts the minute. 40 s later the screen is still kept on; at 65 s
        // after the tap it no longer is.
        tap(minute, 0.9f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(keptOn(minute));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertFalse(keptOn(minute));
        long t = SystemClock.uptimeMillis();
        // Any touch on the activity turns keep-on back on.
        minute.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(keptOn(minute));
        SettingsProvider.getSetting().setResetScreen(-1);
        // After the setting becomes −1, the next tap on the first reader drops the flag.
        tap(never, 0.9f);
        assertFalse(keptOn(never));
    }

    /** English text broken at double spaces: no line starts with a space, justified lines reach the margin, and the page text keeps its words apart. */
    @Test
    public void noLineStartsWithTheSpacesItBrokeAt() throws Exception {
        // Each paragraph starts one letter later, so some line breaks fall on a space.
        StringBuilder text = new StringBuilder();
        for (int k = 0; k < 10; k++) {
            text.append("x".repeat(k)).append("  word.".repeat(30)).append('\n');
        }
        SettingsProvider.getSetting().setTightCom(true);
        SrActivity a = open(book("words.txt", text.toString().getBytes(StandardCharsets.UTF_8)));
        // The right edge of the text area; justified lines must end within 2 px of it.
        int right = a.pageLoader.marginLeft + a.pageLoader.visibleWidth;
        for (PageData page : a.pageLoader.curChapterPages) {
            for (ShowLine line : page.lines) {
                String shown = line.getText();
                assertFalse(shown, shown.startsWith(" "));
                // A line ending in a space was broken at a space, so its last visible character
                // must reach the right edge.
                if (shown.endsWith(" ")) {
                    int last = shown.stripTrailing().length() - 1;
                    assertTrue(shown, line.chars.get(last).TopRightPosition.x >= right - 2);
                }
            }
        }
        // The first paragraph, minus its leading spaces, must appear with every double space kept
        // between the words.
        assertTrue(a.pageLoader.curPage.getText().contains("word." + "  word.".repeat(29)));
    }

    @Test
    public void textWithoutHeadingsIsOneChapterAndAMissingFileShowsWhy() throws Exception {
        Book plain = book("plain.txt", "Just a line.\nAnd another one.\n".getBytes(StandardCharsets.UTF_8));
        SrActivity a = open(plain);
        // With no heading line the whole text is one chapter, named after the book.
        assertEquals(1, a.chapters.size());
        assertEquals("plain", a.chapters.get(0).getTitle());
        assertTrue(a.pageLoader.curPage.getText().contains("And another one."));

        // A book read to its second page, then removed from storage: the reader says why and keeps the position.
        Book read = txtBook();
        SrActivity first = open(read);
        tap(first, 0.9f);
        // Destroys the first reader so it saves its position before the file is deleted.
        controller.pause().stop().destroy();
        new File(read.getChapterUrl()).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SrActivity.class);
        IntentExtras.getInstance().putObject(intent, BookRepository.getInstance().getBookById(read.getId()));
        SrActivity b = start(intent, false);
        // The status text is the file-missing message followed by the missing path.
        assertTrue(b.pageLoader.statusText().startsWith(b.getString(R.string.file_ana_noexist)));
        assertTrue(b.pageLoader.statusText().endsWith(read.getChapterUrl()));
        controller.pause().stop().destroy();
        // The failed open keeps the saved page index 1.
        assertEquals(1, BookRepository.getInstance().getBookById(read.getId()).getLastReadPosition());
        // The message and the path are drawn whole, as lines that fit the page.
        List<String> drawn = new ArrayList<>();
        // The canvas records each drawn string and asserts that it fits inside the page width.
        Canvas canvas = new Canvas(Bitmap.createBitmap(b.pageView.getWidth(), b.pageView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                assertTrue(text, x >= 0 && x + paint.measureText(text) <= getWidth());
                drawn.add(text);
            }
        };
        b.pageLoader.drawPage(canvas, null);
        // The text is split over more than two lines, and joining them gives the status text back
        // with no characters lost.
        assertTrue(drawn.size() > 2);
        assertEquals(b.pageLoader.statusText().replace("\n", ""), String.join("", drawn));
    }

    @Test
    public void epubWithoutTocTakesItsSpineAndSavesTheCover() throws Exception {
        Book book = epubBook(false, "PNGDATA");
        SrActivity a = open(book);
        waitFor(() -> ChapterRepository.getInstance().getChapters(book.getId()).size() == 2);
        assertEquals(2, a.chapters.size());
        // Without a TOC, the first chapter gets the fixed title expected here, and the second
        // takes c2's head title.
        assertEquals("封面", a.chapters.get(0).getTitle());
        assertEquals("Last", a.chapters.get(1).getTitle());
        // The cover is saved as <book id>.png under coverDir, and the book's image URL points to
        // it.
        File cover = new File(StoragePaths.coverDir, book.getId() + ".png");
        assertTrue(cover.exists());
        assertEquals(cover.getAbsolutePath(), a.book.getImgUrl());
    }
}
