/*
 * Drives the private bookcase's "hidden books" chooser from the settings screen. It checks how
 * select-all, row taps and the header label stay in step, and that confirm writes the choice back
 * to the books' group ids. One test works on CheckAllAdapter alone, for rows that share a text.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.util.PrefsHelper;
import data.BookRepository;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.adapter.CheckAllAdapter;
import lqbo.slin.superrd.databinding.ActivitySetBinding;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.SCheckView;

public class MultiChooseDialogTest extends AppTest {

    /** The private bookcase's "hidden books" list: select-all checks every row, a second tap clears them, confirm stores it. */
    @Test
    public void selectAllChecksEveryRowAndSecondTapClearsThem() {
        MultiChooseDialog dialog = openHiddenBooks();
        String selectAll = dialog.getContext().getString(R.string.select_all);
        // Three saved books give three rows.
        assertEquals(3, dialog.listView.getChildCount());
        // Alpha is already in the private group, so its row opens checked.
        assertEquals(1, checkedRows(dialog));

        dialog.selectAllCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Select-all checks the two unchecked rows too, and the header then offers to cancel.
        assertEquals(3, checkedRows(dialog));
        assertEquals(dialog.getContext().getString(R.string.cancel_select_all), dialog.selectAllCheck.binding.tvCheck.getText().toString());

        dialog.selectAllCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap unchecks every row and restores the select-all label.
        assertEquals(0, checkedRows(dialog));
        assertEquals(selectAll, dialog.selectAllCheck.binding.tvCheck.getText().toString());

        // With nothing checked, confirm takes every book out of the private group, including
        // Alpha.
        dialog.confirmView.performClick();
        for (Book book : BookRepository.getInstance().getAllBooks()) {
            assertEquals("", book.getGroupId());
        }
    }

    /** Checking the remaining rows one by one turns the header to "cancel select all", so its next tap clears all. */
    @Test
    public void rowTapsCompletingSelectionLetSelectAllClear() {
        MultiChooseDialog dialog = openHiddenBooks();
        RecyclerView list = dialog.listView;
        // Rows are tapped only where unchecked, so Alpha's check is not turned off.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!((SCheckView) list.getChildAt(i).findViewById(R.id.checkItem)).isItemChecked()) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(3, checkedRows(dialog));
        // The header label flipped without a header tap, because the row taps completed the
        // selection.
        assertEquals(dialog.getContext().getString(R.string.cancel_select_all), dialog.selectAllCheck.binding.tvCheck.getText().toString());

        dialog.selectAllCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, checkedRows(dialog));
    }

    /** Of two rows with one text, removing one leaves the other's check working. */
    @Test
    public void removingOneOfTwoEqualRowsKeepsTheOthersCheck() {
        CheckAllAdapter adapter = new CheckAllAdapter();
        // Two rows with the same text map to one key in checkedMap.
        adapter.refreshItems(Arrays.asList("Alpha", "Alpha"));
        adapter.removeItem("Alpha");
        // After one of the two equal rows is removed, index 0 is the remaining Alpha, and toggling
        // it sets the shared key to true.
        adapter.toggleItem(0);
        assertTrue(adapter.checkedMap.get("Alpha"));
    }

    /** Three books, the first hidden in the private bookcase; opens the bookcase's "hidden books" list from settings. */
    private static MultiChooseDialog openHiddenBooks() {
        // Alpha's group "private" is made the private group, and the private bookcase is turned
        // on, before the settings screen is built.
        PrefsHelper.getInstance().putString("privateGroupId", "private");
        PrefsHelper.getInstance().putBoolean("openPrivate", true);
        saveBook("Alpha", "private");
        saveBook("Beta", "");
        saveBook("Gamma", "");
        BookSetActivity activity = Robolectric.buildActivity(BookSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookSetActivity.class)).setup().get();
        ((ActivitySetBinding) activity.binding).itemSecret.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.secretFragment.binding.itemHideBooks.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is the latest dialog shown, after two taps and idles.
        return (MultiChooseDialog) ShadowDialog.getLatestDialog();
    }

    private static void saveBook(String name, String groupId) {
        Book book = new Book();
        book.setName(name);
        book.setAuthor("Author");
        book.setGroupId(groupId);
        BookRepository.getInstance().saveBook(book);
    }

    /** How many of the list's rows show a check. */
    private static int checkedRows(MultiChooseDialog dialog) {
        RecyclerView list = dialog.listView;
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out child rows are counted, which covers all three rows in these tests.
            if (((SCheckView) list.getChildAt(i).findViewById(R.id.checkItem)).isItemChecked()) {
                checked++;
            }
        }
        return checked;
    }
}
