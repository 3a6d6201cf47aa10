/*
 * Robolectric tests of BottomMenu as used by the book-sort row in BookSetActivity. openSortMenu
 * taps the row, idles the looper and recovers the BottomMenu from the dialog's root view tag. The
 * tests then pick a row or cancel, and check the row label, the stored sort style and that the
 * dialog closed.
 */
package lqbo.slin.superrd.dialogx.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.databinding.ActivitySetBinding;
import settings.SettingsProvider;

public class BottomMenuTest extends AppTest {

    /** Settings' "book sort" row opens a BottomMenu; a tap on its third row reaches BookSetCallback with index 2. */
    @Test
    public void sortMenuItemReachesListenerWithItsIndex() {
        BookSetActivity activity = startSettings();
        ActivitySetBinding binding = (ActivitySetBinding) activity.binding;
        BottomMenu menu = openSortMenu(binding);
        ListView list = (ListView) menu.binding.boxList.getChildAt(0);
        // The sort menu has three options.
        assertEquals(3, list.getChildCount());
        // Row 2 must reach the listener as index 2, which shows the book_name_sort label and
        // stores sort style 2.
        list.performItemClick(list.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.book_name_sort), binding.tvBookSort.getText().toString());
        assertEquals(2, SettingsProvider.getSetting().getSortStyle());
        assertFalse(menu.dialog.isShowing());
    }

    /** The menu's cancel button closes it without reaching the listener. */
    @Test
    public void cancelButtonClosesWithoutChoosing() {
        BookSetActivity activity = startSettings();
        ActivitySetBinding binding = (ActivitySetBinding) activity.binding;
        String shown = binding.tvBookSort.getText().toString();
        BottomMenu menu = openSortMenu(binding);
        assertEquals(activity.getString(R.string.cancel), menu.binding.btnSelectNegative.getText().toString());
        menu.binding.btnSelectNegative.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(menu.dialog.isShowing());
        assertEquals(shown, binding.tvBookSort.getText().toString());
        // Cancelling leaves the sort style at 0, the value before the menu was opened.
        assertEquals(0, SettingsProvider.getSetting().getSortStyle());
    }

    private static BookSetActivity startSettings() {
        return Robolectric.buildActivity(BookSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookSetActivity.class)).setup().get();
    }

    private static BottomMenu openSortMenu(ActivitySetBinding binding) {
        binding.itemBookSort.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The BottomMenu object is stored as the tag of the dialog's box_root view, which is how
        // the test reaches its binding and dialog.
        return (BottomMenu) ShadowDialog.getLatestDialog().findViewById(R.id.box_root).getTag();
    }
}
