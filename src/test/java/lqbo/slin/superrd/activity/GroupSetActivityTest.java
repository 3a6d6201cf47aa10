/*
 * Covers the group manager screen that edits shelf groups, opened either alone or for result from
 * the main screen's group menu. Helpers open the manager and idle the main looper, type into the
 * latest name dialog and confirm it, fetch a row's bound item view, and read stored group names
 * ordered by their Num column. Order checks therefore reflect the saved sort order, not just the
 * adapter. Cases check adding and duplicate names, renaming including the shelf title on return,
 * deleting, drag reordering and the fifty-group limit.
 */
package lqbo.slin.superrd.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static lqbo.slin.superrd.activity.MainActivityTest.idle;
import static lqbo.slin.superrd.activity.MainActivityTest.open;
import static lqbo.slin.superrd.activity.MainActivityTest.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.superreader.lqswre.R;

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
import app.db.DatabaseManager;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.databinding.ItemGroupBinding;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;
import lqbo.slin.superrd.greendao.gen.BookGroupDao;

/**
 * Groups are written through BookGroupRepository and read back straight from the greenDAO
 * BookGroupDao, so checks see the database rather than only the adapter.
 */
public class GroupSetActivityTest extends AppTest {

    private static GroupSetActivity openManager(Intent intent) {
        GroupSetActivity a = Robolectric.buildActivity(GroupSetActivity.class, intent).setup().get();
        // Idling lets the group list load and lay out before rows are looked up.
        idle();
        return a;
    }

    /** Types name into the open name input and confirms it. */
    private static void enterName(String name) {
        // The name input is whichever dialog was shown last, so it must be opened just before this
        // call; confirming and idling lets the add or rename complete.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etName)).setText(name);
        input.findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    private static ItemGroupBinding row(GroupSetActivity a, int i) {
        idle();
        // Rows use the shared ItemViewHolder, whose binding is cast to the group row binding; the
        // row must be laid out first, hence the idle.
        return (ItemGroupBinding) ((ItemViewHolder) a.binding.rvGroups.findViewHolderForAdapterPosition(i)).binding;
    }

    private static List<String> storedGroups() {
        List<String> names = new ArrayList<>();
        for (BookGroup g : DatabaseManager.getInstance().daoSession.bookGroupDao.queryBuilder()
                .orderAsc(BookGroupDao.Properties.Num).list()) names.add(g.getName());
        return names;
    }

    @Test
    public void addedGroupShowsInTheSwitchPopupAndADuplicateIsRefused() {
        MainActivity main = open();
        shadowOf(main).clickMenuItem(R.id.action_group_man);
        ShadowActivity.IntentForResult manage = shadowOf(main).getNextStartedActivityForResult();
        GroupSetActivity a = openManager(manage.intent);
        a.binding.btnAddGroup.performClick();
        enterName("G");
        assertEquals("G", row(a, 0).titleText.getText().toString());
        // Adding already sets RESULT_OK before the screen is left.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        a.binding.btnAddGroup.performClick();
        enterName("G");
        // The second G is refused with a toast built from three strings, and neither the database
        // nor the adapter gains a row.
        assertEquals(a.getString(R.string.the_group) + "G" + a.getString(R.string.the_group_exists)
                + a.getString(R.string.the_group_add), toast());
        assertEquals(asList("G"), storedGroups());
        assertEquals(1, a.adapter.getItemCount());
        a.finish();
        shadowOf(main).receiveResult(manage.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        main.selfBookFragment.binding.ivMenuChange.performClick();
        Menu popup = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // Once the result is delivered, the shelf's group popup holds two items, with G at index
        // 1.
        assertEquals(2, popup.size());
        assertEquals("G", popup.getItem(1).getTitle().toString());
    }

    /** A rename to a name added in the same visit is refused; renaming the shown group retitles the shelf. */
    @Test
    public void nameAddedThisVisitIsTakenAndTheShownGroupsNewNameTitlesTheShelf() {
        BookGroup g = new BookGroup();
        g.setName("A");
        BookGroupRepository.getInstance().insertGroup(g);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startFromSplash", true)).setup();
        MainActivity main = c.get();
        main.selfBookFragment.binding.ivMenuChange.performClick();
        PopupMenu groups = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 of the popup is the stored group A, which becomes the shown group.
        shadowOf(groups).getOnMenuItemClickListener().onMenuItemClick(groups.getMenu().getItem(1));
        assertEquals("A", main.selfBookFragment.binding.tvGroupName.getText().toString());
        shadowOf(main).clickMenuItem(R.id.action_group_man);
        // The main screen is paused while the manager runs, so its resume must refresh the shelf
        // title.
        c.pause();
        GroupSetActivity a = openManager(shadowOf(main).getNextStartedActivityForResult().intent);
        a.binding.btnAddGroup.performClick();
        enterName("Essays");
        row(a, 0).getRoot().performClick();
        // Row 0 is A; renaming it to Essays, added during this visit, is refused with the rename
        // toast, and the database keeps both names.
        enterName("Essays");
        assertEquals(a.getString(R.string.the_group) + "Essays" + a.getString(R.string.the_group_exists)
                + a.getString(R.string.the_group_rename), toast());
        assertEquals(asList("A", "Essays"), storedGroups());
        row(a, 0).getRoot().performClick();
        enterName("Poems");
        a.finish();
        // On resume the shelf shows the shown group's new name, Poems.
        c.resume();
        idle();
        assertEquals("Poems", main.selfBookFragment.binding.tvGroupName.getText().toString());
    }

    @Test
    public void renameDeleteAndDragAreSaved() throws Exception {
        for (String n : asList("A", "B", "C")) {
            BookGroup g = new BookGroup();
            g.setName(n);
            BookGroupRepository.getInstance().insertGroup(g);
        }
        GroupSetActivity a = openManager(new Intent(RuntimeEnvironment.getApplication(), GroupSetActivity.class));
        row(a, 1).getRoot().performClick();
        enterName("B2");
        assertEquals("B2", row(a, 1).titleText.getText().toString());
        assertEquals(asList("A", "B2", "C"), storedGroups());
        // The close image on row 0 asks first; only the confirm click deletes A.
        row(a, 0).closeImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(asList("B2", "C"), storedGroups());
        assertEquals(2, a.adapter.getItemCount());
        // onMove swaps positions 0 and 1, and onItemClear saves the new order in the background,
        // so the stored order is polled for up to 50 × 100 ms, five seconds.
        a.adapter.onMove(0, 1);
        a.adapter.onItemClear(a.binding.rvGroups, null);
        for (int i = 0; i < 50 && !storedGroups().get(0).equals("C"); i++) Thread.sleep(100);
        assertEquals(asList("C", "B2"), storedGroups());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void atMostFiftyGroups() {
        for (int i = 0; i < 50; i++) {
            BookGroup g = new BookGroup();
            g.setName("G" + i);
            BookGroupRepository.getInstance().insertGroup(g);
        }
        GroupSetActivity a = openManager(new Intent(RuntimeEnvironment.getApplication(), GroupSetActivity.class));
        // Clearing the recorded dialogs lets the null check show that the add button opened no
        // name input at the limit.
        ShadowDialog.reset();
        a.binding.btnAddGroup.performClick();
        // With 50 stored groups, adding is refused with the group_no_fif toast.
        assertEquals(a.getString(R.string.group_no_fif), toast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
