package lqbo.slin.superrd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.db.DatabaseManager;
import app.util.TimeFormatter;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.activity.PolicyActivity;
import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.activity.SrWeActivity;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.util.GsonExtensionsKt;
import app.util.PrefsHelper;
import settings.SettingsProvider;

public class SetFragmentTest extends AppTest {

    private MainActivity main;

    /** Starts the main screen as the splash does and opens tab 2 (settings). */
    private SetFragment openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("startFromSplash", true)).setup().get();
        idle();
        ((ViewGroup) main.binding.mainTab.getChildAt(0)).getChildAt(2).performClick();
        idle();
        return main.setFragment;
    }

    /** Starts the activity that the last click asked for, with the Intent the app built. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        idle();
        return controller;
    }

    private BookSetActivity openBookSettings() {
        SetFragment fragment = openSettings();
        fragment.binding.itemBookSet.performClick();
        return follow(main, BookSetActivity.class).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets background work (Rx io threads) run, up to 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps item {@code index} of the bottom menu on screen. */
    private static void chooseMenuItem(int index) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(list).performItemClick(index);
        idle();
    }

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
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static String toastText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    /** The settings as stored (not the shared cached instance). */
    private static SRSetting stored() {
        return GsonExtensionsKt.getGson().fromJson(PrefsHelper.getInstance().getString(SettingsProvider.KEY, null), SRSetting.class);
    }

    private static String title(Activity activity) {
        return ((ReplacerActivity) activity).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void historyListsStoredHistoriesWithTheirTotalAndDeleteAllEmptiesIt() throws Exception {
        DatabaseManager.getInstance().bookHistoryDao.insert(new BookHistory("h1", "", "A", "x", 60_000, 1));
        DatabaseManager.getInstance().bookHistoryDao.insert(new BookHistory("h2", "", "B", "y", 120_000, 2));
        openSettings().binding.itemHistory.performClick();
        BookHistActivity hist = follow(main, BookHistActivity.class).get();
        waitFor(() -> hist.adapter != null);
        assertEquals(2, hist.binding.listHist.getAdapter().getItemCount());
        assertEquals(hist.getString(R.string.all_read_time, TimeFormatter.formatTimeAgo(180_000)),
                hist.binding.tvAllHist.getText().toString());

        hist.binding.itenTopHist.performClick();
        idle();
        chooseMenuItem(0);
        waitFor(() -> hist.histories.isEmpty());
        assertEquals(0, DatabaseManager.getInstance().bookHistoryDao.count());
        assertEquals(0, hist.binding.listHist.getAdapter().getItemCount());
        assertEquals(hist.getString(R.string.all_read_time, TimeFormatter.formatTimeAgo(0)),
                hist.binding.tvAllHist.getText().toString());
    }

    @Test
    public void volumeSwitchIsSavedAndShownAgainAfterRecreate() {
        BookSetActivity set = openBookSettings();
        boolean was = set.binding.switchVolume.isChecked();
        set.binding.itemVolume.performClick();
        assertEquals(!was, stored().isVolumeTurnPage());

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
        chooseMenuItem(1);
        assertEquals(1, stored().getSortStyle());
        assertEquals(set.getString(R.string.time_sort), set.binding.tvBookSort.getText().toString());
    }

    @Test
    public void replaceRulesAreCountedAddedAndTheDisabledOnesDeleted() throws Exception {
        DatabaseManager.getInstance().replacerDao.insert(new BookReplacer(null, "ads", "ad", "", "", true, false, 0));
        BookSetActivity set = openBookSettings();
        set.binding.itemReplace.performClick();
        ReplacerActivity rules = follow(set, ReplacerActivity.class).get();
        waitFor(() -> rules.adapter != null);
        assertTrue(title(rules).contains("1"));

        shadowOf(rules).clickMenuItem(R.id.action_replacer_rule);
        idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.etRegex)).setText("foo");
        clickInDialog(R.id.tvConfirm);
        assertTrue(title(rules).contains("2"));
        assertEquals(2, DatabaseManager.getInstance().replacerDao.count());

        RecyclerView list = rules.binding.listReplacer;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switchEnable).performClick();
        shadowOf(rules).clickMenuItem(R.id.action_delete);
        idle();
        clickInDialog(R.id.tvConfirm);
        assertTrue(title(rules).contains("1"));
        assertEquals(1, DatabaseManager.getInstance().replacerDao.count());
        assertEquals("ads", DatabaseManager.getInstance().replacerDao.loadAll().get(0).getReplaceSummary());
    }

    @Test
    public void wrongPrivateBookcasePasswordIsRefused() {
        BookSetActivity set = openBookSettings();
        set.binding.itemSecret.performClick();
        idle();
        set.secretFragment.binding.itemPrivate.performClick();
        idle();
        AlertDialog setPassword = (AlertDialog) ShadowDialog.getLatestDialog();
        find(setPassword.getWindow().getDecorView(), EditText.class).setText("1234");
        setPassword.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        set.finish();
        idle();

        set.binding.itemSecret.performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPassword)).setText("0");
        clickInDialog(R.id.tvConfirm);
        assertEquals(set.getString(R.string.password_error), toastText());
    }

    @Test
    public void policyPageLoadsThePolicyAddressAndBackClosesIt() {
        openSettings().binding.itemAbout.performClick();
        SrWeActivity about = follow(main, SrWeActivity.class).get();
        about.binding.layoutItems.secondLayout.performClick();
        PolicyActivity policy = follow(about, PolicyActivity.class).get();
        WebView web = find(policy.binding.wenLayout, WebView.class);
        assertNotNull(web);
        assertEquals("https://privacy.example/policy", shadowOf(web).getLastLoadedUrl());
        policy.binding.back.performClick();
        assertTrue(policy.isFinishing());
    }
}
