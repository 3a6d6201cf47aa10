package lqbo.slin.superrd.pagesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.reader.IntentExtras;
import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.enums.NativeBook;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.service.TtsService;
import lqbo.slin.superrd.util.GsonExtensionsKt;
import lqbo.slin.superrd.view.page.PageMode;
import settings.SettingsProvider;

/** The reader's setting panels, used from the reader's menu. */
public class ReaderPanelsTest extends AppTest {

    /** A TXT book as the import stores it, opened as the shelf opens it. */
    public static SrActivity openReader(String text) throws Exception {
        // The file always has the same name, so each call replaces the text of the last one.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        Book book = new Book();
        book.setName("book");
        // Type, author and source are set as for a local import, so the reader opens the book from
        // the file path in chapterUrl.
        book.setType(app.getString(R.string.native_book_key));
        book.setAuthor(app.getString(R.string.local_book));
        book.setSource(NativeBook.local.toString());
        book.setChapterUrl(file.getAbsolutePath());
        BookRepository.getInstance().saveBook(book);
        Intent intent = new Intent(app, SrActivity.class);
        IntentExtras.getInstance().putObject(intent, book);
        SrActivity activity = Robolectric.buildActivity(SrActivity.class, intent).setup().visible().get();
        // Pages are laid out asynchronously; the reader is usable only once the current page has
        // its lines.
        waitFor(() -> activity.pageLoader.curPage != null && activity.pageLoader.curPage.lines != null);
        return activity;
    }

    public static String lines(String line, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(line).append(' ').append(i).append(".\n");
        }
        return sb.toString();
    }

    /** Runs posted work (and lets background threads finish) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each moving the main looper's clock on 20 ms and sleeping 20 ms real
        // time for background threads, so about 6 s of each at most. If the condition already
        // holds, no time is advanced.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs work posted in the final round before the assert fails with "condition
        // not reached".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, and meta state is 0; the event is recycled
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static String toastText() {
        // Takes the newest toast's view and reads its last child as the message text.
        ViewGroup layout = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
    }

    /** The setting as saved in the preferences. */
    public static SRSetting stored() {
        // Parses the JSON the setting is saved as under SettingsProvider.KEY, so asserts see what
        // was written to the preferences and not the object in memory.
        return GsonExtensionsKt.getGson().fromJson(PrefsHelper.getInstance().getString(SettingsProvider.KEY, null), SRSetting.class);
    }

    /** A tap in the page's middle opens the menu; its "settings" item opens the style panel. */
    static PageStyleSetting openStylePanel(SrActivity a) {
        // A down and an up at the same centre point make a tap, which should bring up the bottom
        // menu.
        touch(a.pageView, MotionEvent.ACTION_DOWN, a.pageView.getWidth() / 2f, a.pageView.getHeight() / 2f);
        touch(a.pageView, MotionEvent.ACTION_UP, a.pageView.getWidth() / 2f, a.pageView.getHeight() / 2f);
        assertEquals(View.VISIBLE, a.binding.bottomMenu.getVisibility());
        a.binding.tvSetting.performClick();
        assertEquals(View.VISIBLE, a.binding.pageStyleSetting.getVisibility());
        return a.binding.pageStyleSetting;
    }

    @Test
    public void fontSizePlusTwiceRelaysThePages() throws Exception {
        // 300 lines give many pages, so a change in page count can be seen.
        SrActivity a = openReader(lines("The cat sat on the mat number", 300));
        int pages = a.pageLoader.getPageCount();
        PageStyleSetting panel = openStylePanel(a);
        panel.binding.tvFontSizeIn.performClick();
        panel.binding.tvFontSizeIn.performClick();
        // Re-layout is posted, so the looper is drained before the new page count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22", panel.binding.wordSizeText.getText().toString());
        assertEquals(22, stored().getReadWordSize());
        // A larger font fits fewer lines on a page, so the same text needs more pages.
        assertTrue(a.pageLoader.getPageCount() > pages);
    }

    @Test
    public void fontSizeStaysWithinItsRange() throws Exception {
        // The size is set to an end of its range before opening; a further step past that end must
        // leave it unchanged.
        SettingsProvider.getSetting().setReadWordSize(60);
        SrActivity a = openReader(lines("Short line", 20));
        PageStyleSetting panel = openStylePanel(a);
        panel.binding.tvFontSizeIn.performClick();
        assertEquals(60, SettingsProvider.getSetting().getReadWordSize());
        // Sets the size to 10 and checks that the minus button leaves it there.
        SettingsProvider.getSetting().setReadWordSize(10);
        panel.binding.tvFontSizeDe.performClick();
        assertEquals(10, SettingsProvider.getSetting().getReadWordSize());
    }

    /** On a 360 dp wide screen the six page modes all show, each on one line; tapping "None" stores it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void allSixPageModesShowOnANarrowScreen() throws Exception {
        SrActivity a = openReader(lines("Line", 20));
        PageStyleSetting panel = openStylePanel(a);
        // Positions mean nothing until the panel has been laid out, so the test waits for a
        // non-zero width.
        waitFor(() -> panel.getWidth() > 0);
        int width = a.getWindow().getDecorView().getWidth();
        for (TextView mode : panel.pageModeViews) {
            int[] at = new int[2];
            mode.getLocationOnScreen(at);
            // Each mode's left edge must be at or right of 0 and its right edge at or left of the
            // window's width.
            assertTrue(mode.getText() + " at " + at[0], mode.isShown() && at[0] >= 0 && at[0] + mode.getWidth() <= width);
            assertEquals(mode.getText().toString(), 1, mode.getLineCount());
        }
        // The sixth mode button is the one stored as PageMode.NONE.
        panel.binding.tvPageMode6.performClick();
        assertEquals(PageMode.NONE, stored().getPageMode());
    }

    @Test
    public void blueStyleIsStored() throws Exception {
        SrActivity a = openReader(lines("Line", 20));
        PageStyleSetting panel = openStylePanel(a);
        panel.binding.blueTheme.performClick();
        assertEquals(1, stored().getCurReadStyleIndex());
    }

    @Test
    public void followSystemSetsWindowBrightnessToMinusOne() throws Exception {
        SrActivity a = openReader(lines("Line", 20));
        a.binding.tvLight.performClick();
        LightSetting light = a.binding.lightSetting;
        assertEquals(View.VISIBLE, light.getVisibility());
        // a drag of the brightness slider sets a fixed brightness and turns follow-system off
        shadowOf(light.binding.seekBar2).getOnSeekBarChangeListener().onProgressChanged(light.binding.seekBar2, 51, true);
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertFalse(stored().isBrightFollowSystem());
        light.binding.cbFollowSystem.performClick();
        // -1 is the window setting for no brightness override, so the system brightness applies.
        assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue(stored().isBrightFollowSystem());
    }

    @Test
    public void builtInBackgroundIsStoredAsAssetPath() throws Exception {
        SrActivity a = openReader(lines("Line", 20));
        // the custom style opens the background panel
        openStylePanel(a).binding.selfTheme.performClick();
        BgCustomSetting bg = a.binding.bgCustomSetting;
        assertEquals(View.VISIBLE, bg.getVisibility());
        // Tile index 2 is saved as its asset path; style index 5 and the asset flag tell the
        // reader to load it from assets.
        bg.binding.bgImgList.row.getChildAt(2).performClick();
        SRSetting saved = stored();
        assertEquals(5, saved.getCurReadStyleIndex());
        assertEquals("readback/back_2.png", saved.getBgPath());
        assertTrue(saved.isBgIsAssert());
    }

    @Test
    public void autoPageTurnsAfterItsDelayAndIsRefusedWhileSpeaking() throws Exception {
        SrActivity a = openReader(lines("The cat sat on the mat number", 300));
        PageStyleSetting panel = openStylePanel(a);
        // The static flag stands for speech in progress; auto page must refuse to start while it
        // is set.
        TtsService.speaking = true;
        panel.binding.autoPageSet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.autoPage);
        assertEquals(a.getString(R.string.off_speak_fisrt), toastText());
        TtsService.speaking = false;
        panel.binding.autoPageSet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.autoPage);
        assertEquals(a.getString(R.string.auto_page_on), toastText());
        assertEquals(0, a.pageLoader.getCurPagePos());
        // Advancing the clock by exactly the auto-page delay turns one page, from 0 to 1, and
        // pagePos follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.autoPageDelay()));
        assertEquals(1, a.pageLoader.getCurPagePos());
        assertEquals(1, a.pagePos);
    }
}
