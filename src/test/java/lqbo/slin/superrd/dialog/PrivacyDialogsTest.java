/*
 * A Robolectric test of the private-bookcase password prompt in BookSetActivity. enterPassword
 * taps the row, types into the latest dialog, confirms and idles the looper. The test then checks
 * the toast and whether the activity created and switched to secretFragment. It runs a wrong then
 * a right attempt in one activity.
 */
package lqbo.slin.superrd.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.superreader.lqswre.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsHelper;
import lqbo.slin.superrd.AppTest;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.databinding.ActivitySetBinding;

public class PrivacyDialogsTest extends AppTest {

    /** Settings' private-bookcase row asks for the stored password: a wrong one is refused, the right one opens it. */
    @Test
    public void wrongPasswordIsRefusedAndRightOneOpensPrivateBookcase() {
        // The stored password the prompt compares against.
        PrefsHelper.getInstance().putString("privatePwd", "1234");
        BookSetActivity activity = Robolectric.buildActivity(BookSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookSetActivity.class)).setup().get();

        enterPassword(activity, "4321");
        assertEquals(activity.getString(R.string.password_error), latestToastText());
        // A wrong password must leave the private fragment uncreated.
        assertNull(activity.secretFragment);

        enterPassword(activity, "1234");
        // The right password creates the fragment, makes it the current fragment and gives it a
        // view.
        assertNotNull(activity.secretFragment);
        assertEquals(activity.secretFragment, activity.currentFragment);
        assertNotNull(activity.secretFragment.getView());
    }

    private static void enterPassword(BookSetActivity activity, String password) {
        ((ActivitySetBinding) activity.binding).itemSecret.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etPassword)).setText(password);
        prompt.findViewById(R.id.tvConfirm).performClick();
        // Idle lets the fragment transaction and the toast, both posted, take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToastText() {
        ViewGroup bubble = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast's text is the last child of its custom view.
        return ((TextView) bubble.getChildAt(bubble.getChildCount() - 1)).getText().toString();
    }
}
