/*
 * Robolectric tests for the main screen, started the way the splash starts it. They cover the link
 * between tab bar and pager, the shelf menu, the order in which Back steps out, settings migration
 * and the rate prompt. Static helpers open the activity, run the main looper for 500 ms of virtual
 * time, read the latest toast's text and parse the settings as they sit in preferences. Tests read
 * state through the activity's binding and fragment fields. open() and toast() idle the looper
 * themselves, so callers see settled state.
 */
package lqbo.slin.superrd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.os.Environment;

import app.storage.StoragePaths;
import app.ui.dialog.RateDialog;
import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.enums.SelfStyle;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.util.GsonExtensionsKt;
import settings.SettingsProvider;

public class MainActivityTest extends AppTest {

    /** MainActivity as the splash starts it. */
    public static MainActivity open() {
        // The "startFromSplash" extra set to true is the same one SplashActivityTest expects the
        // splash to add.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startFromSplash", true);
        // setup() runs the lifecycle through resume and makes the window visible, so views are
        // measured and laid out before a test touches them.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        // idleFor moves the paused looper's clock forward and runs every task due in that window,
        // including delayed posts; plain idle() would only run tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Text of the latest toast (the app's toasts are a bubble with an icon and a text). */
    public static String toast() {
        // Idles first, so a toast posted by the last action has been shown before it is read.
        idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        ViewGroup bubble = (ViewGroup) t.getView();
        // Reads the bubble's last child, so the layout must keep the TextView after the icon; any
        // other order throws a ClassCastException here.
        return ((TextView) bubble.getChildAt(bubble.getChildCount() - 1)).getText().toString();
    }

    /** The setting as stored (not the cached object). */
    static SRSetting storedSetting() {
        // An absent key parses as "{}", which gives an SRSetting with default fields. Reading
        // storage shows whether a change was saved, which the cached object would not.
        return GsonExtensionsKt.getGson().fromJson(PrefsHelper.getInstance().getString(SettingsProvider.KEY, "{}"), SRSetting.class);
    }

    /**
     * Swipes left at mid height: down at 90% of the width, ten moves 20 ms apart, each 8% further
     * left, then up at 10%. For a width of 1000 the x values are 900, 820, …, 100, and the up
     * comes at 220 ms.
     */
    static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        int w = v.getWidth(), y = v.getHeight() / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - 0.08f * i), y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        idle();
    }

    /**
     * Checks the link both ways: a tab click moves the pager, and a pager swipe moves the tab.
     */
    @Test
    public void tabBarAndPagerStayInStep() {
        MainActivity a = open();
        // The tab bar's first child holds the tab views; its third child is tab 2.
        View tabs = ((ViewGroup) a.binding.mainTab.getChildAt(0)).getChildAt(2);
        tabs.performClick();
        idle();
        assertEquals(2, a.binding.srHomePage.getCurrentItem());
        // Checks that the settings fragment is resumed and shown, not only selected.
        assertTrue(a.setFragment.isResumed());
        assertTrue(a.setFragment.getView().isShown());
        // Puts both tab bar and pager on page 0 without animation, so the swipe starts from a
        // known page.
        a.binding.mainTab.setCurrentTab(0);
        a.binding.srHomePage.setCurrentItem(0, false);
        idle();
        swipeLeft(a.binding.srHomePage);
        assertEquals(1, a.binding.srHomePage.getCurrentItem());
        assertEquals(1, a.binding.mainTab.getCurrentTab());
    }

    /** The shelf menu flips the saved shelf style and opens the group manager and the document picker. */
    @Test
    public void shelfMenuFlipsStyleAndOpensGroupManagerAndPicker() {
        MainActivity a = open();
        // Starting from the default setting, the first press stores threePalaceMode and the second
        // stores listMode; each press shows its own toast.
        shadowOf(a).clickMenuItem(R.id.action_styleChange);
        assertEquals(SelfStyle.threePalaceMode, storedSetting().getBookcaseStyle());
        assertEquals(a.getString(R.string.toast_three_wg), toast());
        shadowOf(a).clickMenuItem(R.id.action_styleChange);
        assertEquals(SelfStyle.listMode, storedSetting().getBookcaseStyle());
        assertEquals(a.getString(R.string.toast_list), toast());
        shadowOf(a).clickMenuItem(R.id.action_group_man);
        // getNextStartedActivityForResult removes the start it returns, so the next call gets the
        // picker's start.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GroupSetActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1014, r.requestCode);
        shadowOf(a).clickMenuItem(R.id.action_addLocalBook);
        r = shadowOf(a).getNextStartedActivityForResult();
        // The local-book picker is the system document picker with multiple selection on.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, r.intent.getAction());
        assertEquals(10001, r.requestCode);
        assertTrue(r.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    /** Back: up a folder in the folder browser, then out of edit mode, then quit only on a second press within 2 s. */
    @Test
    public void backStepsOutBeforeQuitting() throws Exception {
        // Creates a "Books" folder holding one file at the external storage root, for the folder
        // browser to enter.
        File root = Environment.getExternalStorageDirectory();
        File sub = new File(root, "Books");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.txt"))) { out.write("0123456789".getBytes()); }
        Book book = new Book();
        book.setName("A");
        // Saves one book so the shelf is not empty when edit mode is turned on.
        BookRepository.getInstance().saveBook(book);
        MainActivity a = open();
        ((ViewGroup) a.binding.mainTab.getChildAt(0)).getChildAt(1).performClick();
        // The import fragment's second page is the folder browser.
        a.importFragment.viewPager.setCurrentItem(1, false);
        idle();
        // Clicking position 0 with a null view enters the first listed entry, which the next line
        // expects to be "Books".
        a.importFragment.exploreFragment.onFileItemClick(null, 0);
        TextView path = a.importFragment.exploreFragment.binding.tvExplorePath;
        assertTrue(path.getText().toString().contains("Books"));
        // The first Back goes up one folder and leaves the activity open.
        a.onBackPressed();
        assertFalse(path.getText().toString().contains("Books"));
        ((ViewGroup) a.binding.mainTab.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(a).clickMenuItem(R.id.action_edit);
        assertTrue(a.selfBookFragment.controller.isEditMode());
        // Edit mode hides the tab bar, and Back must both leave edit mode and show the tab bar
        // again.
        assertEquals(View.GONE, a.binding.mainTab.getVisibility());
        a.onBackPressed();
        assertFalse(a.selfBookFragment.controller.isEditMode());
        assertEquals(View.VISIBLE, a.binding.mainTab.getVisibility());
        assertFalse(a.isFinishing());
        // A zero last-press time makes the next press count as a first press.
        StoragePaths.lastBackPressTime = 0;
        a.onBackPressed();
        assertEquals(a.getString(R.string.quit_toast), toast());
        assertFalse(a.isFinishing());
        // Moving the recorded press back 2.5 s puts it outside the 2 s window, so this press again
        // only warns, and the press right after it quits.
        StoragePaths.lastBackPressTime -= 2500;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void oldSettingsAreMigratedToVersion11() {
        SRSetting s = SettingsProvider.getSetting();
        s.setSettingVersion(10);
        s.setCurReadStyleIndex(3);
        SettingsProvider.saveSetting(s);
        open();
        assertEquals(11, storedSetting().getSettingVersion());
        assertEquals(1, storedSetting().getCurReadStyleIndex());
        // Version 11 is left as it is.
        s.setCurReadStyleIndex(3);
        SettingsProvider.saveSetting(s);
        open();
        assertEquals(3, storedSetting().getCurReadStyleIndex());
    }

    /**
     * The activity opened by the last prompt() call, kept so the rate test can read the intents it
     * starts.
     */
    private MainActivity started;

    /** The rate prompt of a start, or null. */
    private RateDialog prompt() {
        // Clears dialogs from earlier starts, so getLatestDialog sees only this start's dialog.
        ShadowDialog.reset();
        started = open();
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown, when it is some other dialog, or when it is already
        // dismissed.
        return d instanceof RateDialog && d.isShowing() ? (RateDialog) d : null;
    }

    /** After 24 h with a store app present the rate prompt shows at most once in 72 h and never after a rating. */
    @Test
    public void ratePromptSendsFeedbackOrOpensTheStore() {
        // Registers an activity for a market: URI, so the package manager reports an app that can
        // open store links.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(Uri.parse("market://details?id=android.browser")), store);
        SharedPreferences.Editor prefs = PrefsHelper.getInstance().editor;
        // A first entry 25 h ago passes the 24 h wait.
        prefs.putLong("FST_ENTER_TIME", System.currentTimeMillis() - 25 * 3600_000L).apply();
        RateDialog d = prompt();
        // A 3-star rating leads to mail: the started intent wraps, under EXTRA_INTENT, a mailto:
        // intent addressed to the app's email string.
        d.rateView.setRating(3);
        d.binding.tvRateSubmit.performClick();
        Intent mail = shadowOf(started).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(started.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With no rating recorded, the start right after a prompt shows none, because the last
        // prompt was under 72 h ago.
        prefs.putBoolean("GOOGLE_FLAG", false).apply();
        assertNull(prompt());
        // Pushes the last prompt 73 h back, past the 72 h gap.
        prefs.putLong("GOOGLE_FST", System.currentTimeMillis() - 73 * 3600_000L).apply();
        d = prompt();
        // A 5-star rating opens this package's store page and stores GOOGLE_FLAG as true.
        d.rateView.setRating(5);
        d.binding.tvRateSubmit.performClick();
        Intent market = shadowOf(started).getNextStartedActivity();
        assertEquals("market://details?id=" + started.getPackageName(), market.getDataString());
        assertTrue(PrefsHelper.getInstance().getBoolean("GOOGLE_FLAG", false));
        // Even with the last prompt set to long ago, the stored rating keeps the prompt away.
        prefs.putLong("GOOGLE_FST", 0).apply();
        assertNull(prompt());
    }
}
