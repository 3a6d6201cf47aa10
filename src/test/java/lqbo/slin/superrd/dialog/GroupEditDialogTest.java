/*
 * Robolectric tests for the book-group name panel opened from GroupSetActivity. enterName types
 * into the latest dialog and confirms, storedGroups reads the groups straight from the database,
 * and rowTitle reads the list's visible rows. The first test runs add, rename and duplicate-add in
 * order, each step building on the state the previous one stored; the second checks when the
 * panel's confirm button is enabled.
 */
package lqbo.slin.superrd.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.db.DatabaseManager;
import app.util.PrefsHelper;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.GroupSetActivity;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public class GroupEditDialogTest extends AppTest {

    /**
     * The group manager adds a group, renames it by a row tap (the shelf's stored current group name
     * follows), and refuses a name already taken with a warning.
     */
    @Test
    public void addRenameAndRefuseDuplicateGroup() {
        // The shelf's current group name is preset to "Novels", so renaming that group must also
        // rewrite this preference to "Poems".
        PrefsHelper.getInstance().putString("curBookGroupName", "Novels");
        GroupSetActivity activity = Robolectric.buildActivity(GroupSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupSetActivity.class)).setup().get();

        activity.binding.btnAddGroup.performClick();
        enterName("Novels");
        assertEquals("Novels", storedGroups().get(0).getName());
        assertEquals("Novels", rowTitle(activity, 0));

        // A row tap opens the same panel for renaming: the group count stays 1 and only the name
        // changes.
        activity.binding.rvGroups.getChildAt(0).performClick();
        enterName("Poems");
        assertEquals(1, storedGroups().size());
        assertEquals("Poems", storedGroups().get(0).getName());
        assertEquals("Poems", rowTitle(activity, 0));
        assertEquals("Poems", PrefsHelper.getInstance().getString("curBookGroupName", ""));

        activity.binding.btnAddGroup.performClick();
        // Adding a name already taken stores nothing new and shows a toast built from three
        // strings around the name.
        enterName("Poems");
        assertEquals(1, storedGroups().size());
        assertEquals(activity.getString(R.string.the_group) + "Poems" + activity.getString(R.string.the_group_exists)
                + activity.getString(R.string.the_group_add), latestToastText());
    }

    /** The name panel's confirm is enabled only for a new name of 1 to 10 characters. */
    @Test
    public void confirmOnlyForNewNameOfUpToTenCharacters() {
        // The group is inserted directly through the DAO, so the screen lists it when it is
        // created.
        DatabaseManager.getInstance().daoSession.bookGroupDao.insert(new BookGroup("g1", 0, "Novels", ""));
        GroupSetActivity activity = Robolectric.buildActivity(GroupSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupSetActivity.class)).setup().get();
        activity.binding.rvGroups.getChildAt(0).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        EditText name = panel.findViewById(R.id.etName);
        View confirm = panel.findViewById(R.id.tvConfirm);
        assertEquals("Novels", name.getText().toString());
        // Confirm stays disabled while the name is unchanged from the existing one.
        assertFalse(confirm.isEnabled());
        name.setText("");
        assertFalse(confirm.isEnabled());
        // "ElevenChars" is 11 characters, one over the limit; "TenChars10" is exactly 10 and is
        // the first to enable confirm.
        name.setText("ElevenChars");
        assertFalse(confirm.isEnabled());
        name.setText("TenChars10");
        assertTrue(confirm.isEnabled());
    }

    /** Types a name into the open name panel and confirms it; lets the posted row update run. */
    private static void enterName(String name) {
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.etName)).setText(name);
        panel.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static List<BookGroup> storedGroups() {
        return DatabaseManager.getInstance().daoSession.bookGroupDao.loadAll();
    }

    private static String rowTitle(GroupSetActivity activity, int row) {
        View item = activity.binding.rvGroups.getChildAt(row);
        return ((TextView) item.findViewById(R.id.tvGroupTitle)).getText().toString();
    }

    private static String latestToastText() {
        // The toast's last child is its text view, after the icon.
        ViewGroup bubble = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) bubble.getChildAt(bubble.getChildCount() - 1)).getText().toString();
    }
}
