/*
 * Robolectric tests drive the settings tab of the main screen and the screens it opens: book
 * settings, replace rules, about and policy, reading history, cache cleaning and the private
 * bookcase. A test starts the main screen on tab 2 and clicks a row. follow then reads the Intent
 * that click queued and builds the target activity from it, so the new screen gets the extras the
 * app put in. Dialogs are worked through the latest ShadowDialog, with idle after each step to run
 * posted work. Results are checked against the stored setting, the DAOs and the views.
 */
package lqbo.slin.superrd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lqbo.slin.superrd.fragment.ImportFragmentTest.idle;
import static lqbo.slin.superrd.fragment.ImportFragmentTest.openMain;
import static lqbo.slin.superrd.fragment.ImportFragmentTest.row;
import static lqbo.slin.superrd.fragment.ImportFragmentTest.write;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.stored;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.toastText;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.data.BookGroupRepository;
import app.db.DatabaseManager;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.activity.PolicyActivity;
import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.activity.SrWeActivity;
import lqbo.slin.superrd.greendao.entity.book.Book;
import data.BookRepository;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import app.util.PrefsHelper;

public class SetFragmentTest extends AppTest {

    /**
     * Set by openSettings; follow and the result checks read it, so a test must call openSettings
     * or openBookSettings before using it.
     */
    private MainActivity main;

    /** Starts the main screen as the splash does and opens tab 2 (settings). */
    private SetFragment openSettings() {
        main = openMain(2);
        return main.setFragment;
    }

    /** Starts the activity that the last click asked for, with the Intent the app built. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the start request the last click queued, so the next follow from the same activity
        // sees the next request; the assert fails the test if the click opened a different screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup runs the lifecycle up to a resumed, visible activity, and idle then lets the work
        // it posted, such as loading lists, run before the caller checks anything.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /**
     * The book-settings activity is built from the Intent the settings row queued, so it gets the
     * same request the main screen made.
     */
    private BookSetActivity openBookSettings() {
        openSettings().binding.itemBookSet.performClick();
        return follow(main, BookSetActivity.class);
    }

    /** Taps item {@code index} of the bottom menu on screen. */
    static void chooseMenuItem(int index) {
        // Searches the newest dialog's whole view tree and taps the first ListView found, so a
        // menu dialog with one list gets its item tapped by position.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(list).performItemClick(index);
        idle();
    }

    /**
     * Depth-first search in which the root is tested before its children and children go in index
     * order, so the first match in that order is returned. It returns null when nothing matches,
     * so callers either assert non-null or fail when they use the result.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickInDialog(int id) {
        // findViewById gives null when the id is not in the newest dialog, and the click then
        // fails the test; idle runs what the click posted before the next assert.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Opens the private bookcase from the settings list and answers its password prompt. */
    private static void enterPassword(BookSetActivity set, String password) {
        // Once a private password is set, this row shows the password dialog instead of opening
        // the private screen.
        set.binding.itemSecret.performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPassword)).setText(password);
        clickInDialog(R.id.tvConfirm);
    }

    /** The rule manager's title, which counts the rules. */
    private static boolean titleCounts(ReplacerActivity rules, int count) {
        // Builds the title the way the rule screen is expected to: the total_count format filled
        // with the rule label and the count. contentEquals compares it with the action bar's
        // CharSequence, which need not be a String.
        return String.format(rules.getString(R.string.total_count), rules.getString(R.string.replace_rule), count)
                .contentEquals(rules.getSupportActionBar().getTitle());
    }

    @Test
    public void volumeSwitchIsSavedAndShownAgainAfterRecreate() {
        BookSetActivity set = openBookSettings();
        // The switch is read first so the test works whichever way the saved setting starts.
        boolean was = set.binding.switchVolume.isChecked();
        // Tapping the row flips the setting and saves it at once; the assert reads the preferences
        // before the activity finishes.
        set.binding.itemVolume.performClick();
        assertEquals(!was, stored().isVolumeTurnPage());

        // Rebuilding from the same Intent gives a fresh view, so the switch state has to come from
        // the stored setting.
        Intent again = set.getIntent();
        set.finish();
        BookSetActivity reopened = Robolectric.buildActivity(BookSetActivity.class, again).setup().get();
        assertEquals(!was, reopened.binding.switchVolume.isChecked());
    }

    @Test
    public void choosingTimeSortStoresOneAndChangesTheLabel() {
        BookSetActivity set = openBookSettings();
        set.binding.itemBookSort.performClick();
        idle();
        // Menu position 1 is the time sort here, and the stored sort style takes the same number,
        // 1.
        chooseMenuItem(1);
        assertEquals(1, stored().getSortStyle());
        assertEquals(set.getString(R.string.time_sort), set.binding.tvBookSort.getText().toString());
    }

    @Test
    public void replaceRulesAreCountedAddedAndTheDisabledOnesDeleted() throws Exception {
        // Inserted through the DAO before the screen opens, so the first count of 1 has to come
        // from the database load.
        DatabaseManager.getInstance().replacerDao.insert(new BookReplacer(null, "ads", "ad", "", "", true, false, 0));
        BookSetActivity set = openBookSettings();
        set.binding.itemReplace.performClick();
        ReplacerActivity rules = follow(set, ReplacerActivity.class);
        // The adapter is made after an asynchronous load, so the test polls until it exists.
        waitFor(() -> rules.adapter != null);
        assertTrue(titleCounts(rules, 1));

        // The add item opens the rule editor; only the regex field is filled before confirming.
        shadowOf(rules).clickMenuItem(R.id.action_replacer_rule);
        idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.etRegex)).setText("foo");
        clickInDialog(R.id.tvConfirm);
        assertTrue(titleCounts(rules, 2));
        assertEquals(2, DatabaseManager.getInstance().replacerDao.count());

        // Only one of the two rules matches "fo". The filter is applied after the query call
        // returns, so the test polls until the count is 1, and polls again until clearing the
        // query brings back 2.
        rules.searchView.setQuery("fo", false);
        waitFor(() -> rules.adapter.getItemCount() == 1);
        rules.searchView.setQuery("", false);
        waitFor(() -> rules.adapter.getItemCount() == 2);
        // Turning off the rule in row 1 leaves "ads" as the only enabled rule, so confirming
        // delete removes one row and the count falls from 2 to 1.
        row(rules.binding.listReplacer, 1).findViewById(R.id.switchEnable).performClick();
        shadowOf(rules).clickMenuItem(R.id.action_delete);
        idle();
        clickInDialog(R.id.tvConfirm);
        assertTrue(titleCounts(rules, 1));
        assertEquals(1, DatabaseManager.getInstance().replacerDao.count());
        assertEquals("ads", DatabaseManager.getInstance().replacerDao.loadAll().get(0).getReplaceSummary());

        rules.finish();
        // The two activities were built separately, so the test hands the rule screen's result to
        // the settings screen itself; on finish the settings screen has to report that the shelf
        // needs a refresh.
        shadowOf(set).receiveResult(rules.getIntent(), shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        set.finish();
        assertTrue(shadowOf(set).getResultIntent().getBooleanExtra("result_need_refresh", false));
    }

    @Test
    public void policyPageLoadsThePolicyAddressAndBackClosesIt() {
        openSettings().binding.itemAbout.performClick();
        SrWeActivity about = follow(main, SrWeActivity.class);
        // The policy row queues PolicyActivity; it is built before the contact row is tapped, and
        // follow takes that request from the about screen.
        about.binding.layoutItems.itemPolicy.performClick();
        PolicyActivity policy = follow(about, PolicyActivity.class);
        about.binding.layoutItems.itemContact.performClick();
        idle();
        // The contact row copies the mail address to the clipboard and confirms with a toast
        // instead of opening another screen.
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(about.getString(R.string.email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(about.getString(R.string.already_copy), toastText());
        // The WebView sits inside wenLayout and is found by type; the shadow records the last
        // address it loaded.
        WebView web = find(policy.binding.wenLayout, WebView.class);
        assertNotNull(web);
        assertEquals("https://privacy.example/policy", shadowOf(web).getLastLoadedUrl());
        // The page's own back control finishes the activity.
        policy.binding.back.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void settingsRowsAskForBookSettingsApplyTheThemeAndWriteMail() {
        SetFragment fragment = openSettings();
        fragment.binding.itemBookSet.performClick();
        // Here the book-settings row is checked as a start for a result, and the test answers that
        // request itself.
        ShadowActivity.IntentForResult bookSet = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BookSetActivity.class.getName(), bookSet.intent.getComponent().getClassName());
        Book book = new Book();
        book.setName("A");
        // The book is saved only after the request was made, so it can appear on the shelf only if
        // RESULT_OK makes the main screen reload its books.
        BookRepository.getInstance().saveBook(book);
        shadowOf(main).receiveResult(bookSet.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, main.selfBookFragment.controller.books.size());

        fragment.binding.itemTheme.performClick();
        idle();
        // Menu item 0 chooses follow-system mode, and the label takes entry 0 of theme_modes.
        chooseMenuItem(0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(main.getResources().getStringArray(R.array.theme_modes)[0], fragment.binding.tvThemeMode.getText().toString());

        fragment.binding.itemContact.performClick();
        // The contact row starts a chooser whose EXTRA_INTENT holds the real SENDTO mail Intent,
        // so the checks run on that inner Intent.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void historyListsEntriesWithTheirTotalTheirMenusActOnTheRightOneAndDeleteAllEmptiesIt() throws Exception {
        Book book = new Book();
        book.setName("A");
        book.setAuthor("x");
        BookRepository.getInstance().saveBook(book);
        // The read times are 60,000 ms and 120,000 ms, 180,000 ms in all, which is the "3 min"
        // total checked below.
        DatabaseManager.getInstance().bookHistoryDao.insert(new BookHistory("h1", "", "A", "x", 60_000, 1));
        DatabaseManager.getInstance().bookHistoryDao.insert(new BookHistory("h2", "", "B", "y", 120_000, 2));
        openSettings().binding.itemHistory.performClick();
        BookHistActivity hist = follow(main, BookHistActivity.class);
        waitFor(() -> hist.adapter != null);
        RecyclerView list = hist.binding.listHist;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(hist.getString(R.string.all_read_time, "3 min"), hist.binding.tvAllHist.getText().toString());
        // Row 0 is the entry for book B, which is not on the shelf, so tapping it offers a book
        // search dialog.
        row(list, 0).performClick();
        assertEquals(hist.getString(R.string.search_book), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());

        row(list, 0).findViewById(R.id.ivMore).performClick();
        idle();
        // Item 0 of row 0's menu removes entry B. Book A's entry then moves to row 0, and item 1
        // of its menu resets its read time to 0. The count of 1 and the zero read time of "h1"
        // check that each menu acted on the right entry.
        chooseMenuItem(0);
        row(list, 0).findViewById(R.id.ivMore).performClick();
        idle();
        chooseMenuItem(1);
        assertEquals(0, DatabaseManager.getInstance().bookHistoryDao.load("h1").getReadTime());
        assertEquals(1, DatabaseManager.getInstance().bookHistoryDao.count());
        // Entry A's book is on the shelf, so tapping it opens the book's info screen instead of a
        // search.
        row(list, 0).performClick();
        assertEquals(SrInfoActivity.class.getName(), shadowOf(hist).getNextStartedActivity().getComponent().getClassName());

        hist.binding.itenTopHist.performClick();
        idle();
        // Item 0 of the top menu deletes every entry. The adapter empties after a background step,
        // so the test polls, and the total then reads "0 s".
        chooseMenuItem(0);
        waitFor(() -> hist.histories.isEmpty());
        assertEquals(0, DatabaseManager.getInstance().bookHistoryDao.count());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(hist.getString(R.string.all_read_time, "0 s"), hist.binding.tvAllHist.getText().toString());
    }

    @Test
    public void cacheIsMeasuredAndClearedAndLeavingReportsTheRefresh() throws Exception {
        BookSetActivity set = openBookSettings();
        // A 5000-byte file makes the cache non-empty before it is measured.
        File junk = write(set.getCacheDir(), "junk.bin", 5000);
        set.binding.itemCleanCache.performClick();
        // The size is measured before the confirm dialog appears, so the test polls for the dialog
        // instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        clickInDialog(R.id.tvConfirm);
        waitFor(() -> !junk.exists());
        // The toast is checked only for how it ends, and it is polled because clearing finishes in
        // the background.
        waitFor(() -> toastText().endsWith(set.getString(R.string.clear_success)));

        // Spinner position 3 is stored as reset-screen value 3 once the selection callback has
        // run.
        set.binding.scResetScreen.setSelection(3);
        idle();
        assertEquals(3, stored().getResetScreen());
        set.binding.itemStatus.performClick();
        // After the setting changes above, finishing returns RESULT_OK with result_need_refresh
        // set.
        set.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(shadowOf(set).getResultIntent().getBooleanExtra("result_need_refresh", false));
    }

    @Test
    public void wrongPasswordIsRefusedAndTurningPrivacyOffClearsOnlyThePrivateData() {
        Book book = new Book();
        book.setName("A");
        BookRepository.getInstance().saveBook(book);
        BookSetActivity set = openBookSettings();
        // No password exists yet, so the row opens the private screen directly.
        set.binding.itemSecret.performClick();
        idle();
        SercetFragment secret = set.secretFragment;
        // The test environment has no fingerprint hardware, so the switch stays off and a toast
        // says so.
        secret.binding.itemFingerprint.performClick();
        idle();
        assertFalse(secret.binding.switchFingerprint.isChecked());
        assertEquals(set.getString(R.string.fingerprint_unavailable), toastText());

        secret.binding.itemPrivate.performClick();
        idle();
        AlertDialog setPassword = (AlertDialog) ShadowDialog.getLatestDialog();
        // The set-password dialog is an AlertDialog with one EditText, found by type and confirmed
        // with its positive button.
        find(setPassword.getWindow().getDecorView(), EditText.class).setText("1234");
        setPassword.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Turning privacy on stores the private group's id; the book is moved into that group so
        // turning privacy off has private data to clear.
        String groupId = PrefsHelper.getInstance().getString("privateGroupId", "");
        book.setGroupId(groupId);
        BookRepository.getInstance().saveBook(book);
        set.finish();
        idle();
        // A wrong password only shows password_error; the right one opens the private screen
        // again.
        enterPassword(set, "0");
        assertEquals(set.getString(R.string.password_error), toastText());
        enterPassword(set, "1234");

        secret.binding.itemPrivate.performClick();
        idle();
        // Confirming turns privacy off. It clears the password and the private group, and moves
        // the book back to no group instead of deleting it, so one book remains with an empty
        // group id.
        clickInDialog(R.id.tvConfirm);
        assertFalse(secret.binding.switchPrivate.isChecked());
        assertEquals("", PrefsHelper.getInstance().getString("privatePwd", ""));
        assertEquals(1, BookRepository.getInstance().getAllBooks().size());
        assertEquals("", BookRepository.getInstance().getAllBooks().get(0).getGroupId());
        assertFalse(BookGroupRepository.getInstance().hasGroups());
    }
}
