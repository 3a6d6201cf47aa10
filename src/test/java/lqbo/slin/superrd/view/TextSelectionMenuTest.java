/*
 * Robolectric tests that drive the reader activity through long-press text selection and its popup
 * menu. Each test opens a book with the given text using the ReaderPanelsTest helpers, finds a
 * character's laid-out box on the current page and presses at its centre. One test copies the
 * selection and checks the clipboard, the toast and that the selection and menu close. The other
 * builds a replace rule from the selection, waits for the page to show the new text, then turns
 * the rule off in the database and returns a refresh result from book settings.
 */
package lqbo.slin.superrd.view;

import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.openReader;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.toastText;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.touch;
import static lqbo.slin.superrd.pagesetting.ReaderPanelsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.db.DatabaseManager;
import app.reader2.ShowChar;
import app.reader2.ShowLine;
import app.ui.dialog.ReplaceRuleDialog;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

/** Long-press selection on a page, its menu, and replace rules while reading. */
public class TextSelectionMenuTest extends AppTest {

    /** The first character c on the current page, found from the laid-out lines. */
    static ShowChar charOnPage(SrActivity a, char c) {
        // Lines and characters are scanned in layout order, so the first match in reading order
        // wins, e.g. the 'c' of "cat" rather than any later one.
        for (ShowLine line : a.pageLoader.curPage.lines) {
            for (ShowChar showChar : line.chars) {
                if (showChar.chardata == c) {
                    return showChar;
                }
            }
        }
        // The test fails here with a message when the character is not laid out on the current
        // page.
        throw new AssertionError("no " + c + " on the page");
    }

    static void longPress(SrActivity a, ShowChar c) {
        // The press lands on the glyph's centre: x is the left edge plus half the width, and y is
        // midway between the top and bottom corners.
        float x = c.TopLeftPosition.x + c.charWidth / 2;
        float y = (c.TopLeftPosition.y + c.BottomLeftPosition.y) / 2f;
        touch(a.pageView, MotionEvent.ACTION_DOWN, x, y);
        // Running the main looper past the long-press timeout lets the view's delayed long-press
        // callback fire before the finger lifts; an earlier ACTION_UP would count as a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(a.pageView, MotionEvent.ACTION_UP, x, y);
    }

    /** Item i of the selection menu's row (dividers between the items). */
    static View menuItem(SrActivity a, int i) {
        // Checked first, so a hidden menu fails with an assertion rather than a cast or index
        // error.
        assertTrue(a.textMenu.popupWindow.isShowing());
        ViewGroup main = (ViewGroup) a.textMenu.popupWindow.getContentView();
        // Items sit at even indexes of the first child's row because a divider follows each one:
        // item 0 is child 0 and item 1 is child 2.
        return ((ViewGroup) main.getChildAt(0)).getChildAt(i * 2);
    }

    @Test
    public void longPressSelectsTheCharacterAndCopyPutsItOnTheClipboard() throws Exception {
        SrActivity a = openReader("The quick fox jumps.\n");
        ShowChar q = charOnPage(a, 'q');
        longPress(a, q);
        assertTrue(a.pageView.isSelecting);
        assertEquals("q", a.pageView.getSelectStr());
        assertEquals(View.VISIBLE, a.binding.handleView.getVisibility());
        assertEquals(View.VISIBLE, a.binding.handleRight.getVisibility());
        menuItem(a, 0).performClick();
        // Runs the work the click posted to the main looper before the clipboard, toast and
        // dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_done), toastText());
        assertFalse(a.pageView.isSelecting);
        assertFalse(a.textMenu.popupWindow.isShowing());
    }

    @Test
    public void replaceRuleAppliesToThePagesAndDisablingItRestoresTheText() throws Exception {
        SrActivity a = openReader("The cat sat on the mat.\n");
        longPress(a, charOnPage(a, 'c'));
        menuItem(a, 1).performClick();
        ReplaceRuleDialog dialog = (ReplaceRuleDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with the selected text, here "c", as its pattern.
        assertEquals("c", dialog.binding.etRegex.getText().toString());
        dialog.binding.etRegex.setText("cat");
        dialog.binding.etReplacement.setText("dog");
        dialog.binding.tvConfirm.performClick();
        // The rule is applied while pages are reloaded, so the test polls until the current page
        // shows the replacement.
        waitFor(() -> a.pageLoader.curPage.getText().contains("The dog sat"));

        // the rule manager (book settings, request 1004) switches the rule off and asks for a refresh
        a.binding.tvSetting.performClick();
        a.binding.pageStyleSetting.binding.tvMoreSet.performClick();
        // Advances the main looper a second so the panel's click handling, including the activity
        // start read next, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BookSetActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(SrActivity.REQUEST_SETTING, settings.requestCode);
        // get(0) relies on the rule just confirmed being the only stored rule.
        BookReplacer rule = DatabaseManager.getInstance().replacerDao.loadAll().get(0);
        rule.setEnable(false);
        DatabaseManager.getInstance().replacerDao.update(rule);
        // Delivers BookSetActivity's result with result_need_refresh set, which is what makes the
        // reader lay its pages out again.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, new Intent().putExtra("result_need_refresh", true));
        waitFor(() -> a.pageLoader.curPage.getText().contains("The cat sat"));
    }
}
